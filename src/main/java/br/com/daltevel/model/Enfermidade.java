/*
 * Mutable bean for a disease with a code and a name. Equality and hashing use only cd_enfermidade,
 * so two instances with the same code are equal even if their names differ. toString returns the
 * name, which is what a JComboBox using the default renderer shows for each entry.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class Enfermidade {
      
    /**
     * Identity of the disease; two instances with a null code compare equal to each other.
     */
    private Integer cd_enfermidade;
    private String nm_enfermidade;

    public Integer getCd_enfermidade() {
        return cd_enfermidade;
    }

    public void setCd_enfermidade(Integer cd_enfermidade) {
        this.cd_enfermidade = cd_enfermidade;
    }

    public String getNm_enfermidade() {
        return nm_enfermidade;
    }

    public void setNm_enfermidade(String nm_enfermidade) {
        this.nm_enfermidade = nm_enfermidade;
    }

    /**
     * Only the code feeds the hash; a null code gives 83 * 5 = 415.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 83 * hash + Objects.hashCode(this.cd_enfermidade);
        return hash;
    }

    /**
     * No same-reference shortcut, but the result is the same, since the code comparison decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Enfermidade other = (Enfermidade) obj;
        return Objects.equals(this.cd_enfermidade, other.cd_enfermidade);
    }

    /**
     * Returns the raw name, so a null name yields null and shows as an empty entry in a list or
     * combo.
     */
    @Override
    public String toString() {
        return this.nm_enfermidade;
    }
    
    
}
