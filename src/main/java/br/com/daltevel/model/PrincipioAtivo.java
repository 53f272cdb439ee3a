/*
 * Models an active ingredient identified by an integer code, with a display name and a list of its
 * ReferenciaPrincipioAtivo entries; equality and hashing use the code alone, and the text form is
 * just the name.
 */
package br.com.daltevel.model;

import java.util.List;
import java.util.Objects;

public class PrincipioAtivo {
    
    private Integer cd_princativo;
    private String nm_princativo;
    private List<ReferenciaPrincipioAtivo> referPrincipios;

    public Integer getCd_princativo() {
        return cd_princativo;
    }

    public void setCd_princativo(Integer cd_princativo) {
        this.cd_princativo = cd_princativo;
    }

    public String getNm_princativo() {
        return nm_princativo;
    }

    public void setNm_princativo(String nm_princativo) {
        this.nm_princativo = nm_princativo;
    }
    
    public List<ReferenciaPrincipioAtivo> getReferPrincipios() {
        return referPrincipios;
    }

    public void setReferPrincipios(List<ReferenciaPrincipioAtivo> referPrincipios) {
        this.referPrincipios = referPrincipios;
    }
    
    
    /**
     * Depends only on the code, so the entries in the references list, which point back here, are
     * never visited; a null code hashes as 71 * 3 + 0 = 213, and a code of 5 as 218.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 71 * hash + Objects.hashCode(this.cd_princativo);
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
        final PrincipioAtivo other = (PrincipioAtivo) obj;
        return Objects.equals(this.cd_princativo, other.cd_princativo);
    }
    
    @Override
    public String toString() {
        return nm_princativo;
    }
}
