/*
 * Holds a professional type as a code and a description. Equality and hash use cd_tipoprofis
 * alone. toString returns the description, which is null until it is set.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class TipoProfissional {

    private Integer cd_tipoprofis;
    private String ds_tipoprofis;

    public Integer getCd_tipoprofis() {
        return cd_tipoprofis;
    }

    public void setCd_tipoprofis(Integer cd_tipoprofis) {
        this.cd_tipoprofis = cd_tipoprofis;
    }

    public String getDs_tipoprofis() {
        return ds_tipoprofis;
    }

    public void setDs_tipoprofis(String ds_tipoprofis) {
        this.ds_tipoprofis = ds_tipoprofis;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Only the code contributes, so a type with no code hashes to 7 * 53 = 371.
        hash = 53 * hash + Objects.hashCode(this.cd_tipoprofis);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final TipoProfissional other = (TipoProfissional) obj;
        // Two types whose codes are both null count as equal, even when their descriptions differ.
        return Objects.equals(this.cd_tipoprofis, other.cd_tipoprofis);
    }

    @Override
    public String toString() {
        return ds_tipoprofis;
    }
}
