/*
 * Holds a country with its name and the ds_sigla2 and ds_sigla3 strings. Identity is cd_pais alone
 * for equals and hashCode. toString joins the code and the name with " - ".
 */
package br.com.daltevel.model;

import java.util.Objects;

public class Pais {

    private Integer cd_pais;
    private String nm_pais;
    private String ds_sigla2;
    private String ds_sigla3;

    public Integer getCd_pais() {
        return cd_pais;
    }

    public void setCd_pais(Integer cd_pais) {
        this.cd_pais = cd_pais;
    }

    public String getNm_pais() {
        return nm_pais;
    }

    public void setNm_pais(String nm_pais) {
        this.nm_pais = nm_pais;
    }

    public String getDs_sigla2() {
        return ds_sigla2;
    }

    public void setDs_sigla2(String ds_sigla2) {
        this.ds_sigla2 = ds_sigla2;
    }

    public String getDs_sigla3() {
        return ds_sigla3;
    }

    public void setDs_sigla3(String ds_sigla3) {
        this.ds_sigla3 = ds_sigla3;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A null code hashes to 371, so all countries without a code share one hash and are equal
        // to each other.
        hash = 53 * hash + Objects.hashCode(this.cd_pais);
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
        final Pais other = (Pais) obj;
        return Objects.equals(this.cd_pais, other.cd_pais);
    }

    @Override
    public String toString() {
        // For example, code 76 and name "Brasil" give "76 - Brasil"; fields that are not set print
        // as "null".
        return cd_pais + " - " + nm_pais;
    }
}
