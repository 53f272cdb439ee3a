/*
 * Models a unit of measure with an integer code, a description and a symbol. Equality and hashing
 * use the code alone, and toString shows the description with the symbol in parentheses.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class UnidadePadrao {

    private Integer cd_unidpad;
    private String ds_unidpad;
    private String ds_sigla;

    public Integer getCd_unidpad() {
        return cd_unidpad;
    }

    public void setCd_unidpad(Integer cd_unidpad) {
        this.cd_unidpad = cd_unidpad;
    }

    public String getDs_unidpad() {
        return ds_unidpad;
    }

    public void setDs_unidpad(String ds_unidpad) {
        this.ds_unidpad = ds_unidpad;
    }

    public String getDs_sigla() {
        return ds_sigla;
    }

    public void setDs_sigla(String ds_sigla) {
        this.ds_sigla = ds_sigla;
    }

    /**
     * A null code hashes to 17 * 5 + 0 = 85, and a code of 2 to 87.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 17 * hash + Objects.hashCode(this.cd_unidpad);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UnidadePadrao other = (UnidadePadrao) obj;
        return Objects.equals(this.cd_unidpad, other.cd_unidpad);
    }

    /**
     * With description Milligram and symbol mg this gives "Milligram (mg)"; StringBuilder appends
     * a null field as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ds_unidpad);
        sb.append(" (");
        sb.append(ds_sigla);
        sb.append(")");
        return sb.toString();
    }
}
