/*
 * Holds a state identified by its String code cd_uf, with a name and cd_ibge. equals and hashCode
 * use cd_uf alone, and toString joins code and name with " - ".
 */
package br.com.daltevel.model;

import java.util.Objects;

public class Uf {

    private String cd_uf;
    private String nm_uf;
    private Integer cd_ibge;

    public String getCd_uf() {
        return cd_uf;
    }

    public void setCd_uf(String cd_uf) {
        this.cd_uf = cd_uf;
    }

    public String getNm_uf() {
        return nm_uf;
    }

    public void setNm_uf(String nm_uf) {
        this.nm_uf = nm_uf;
    }

    public Integer getCd_ibge() {
        return cd_ibge;
    }

    public void setCd_ibge(Integer cd_ibge) {
        this.cd_ibge = cd_ibge;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A String code hashes by its content, and a null code hashes to 371.
        hash = 53 * hash + Objects.hashCode(this.cd_uf);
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
        final Uf other = (Uf) obj;
        // String comparison is by content and case-sensitive, so "sp" and "SP" are different
        // states.
        return Objects.equals(this.cd_uf, other.cd_uf);
    }

    @Override
    public String toString() {
        return cd_uf + " - " + nm_uf;
    }
}
