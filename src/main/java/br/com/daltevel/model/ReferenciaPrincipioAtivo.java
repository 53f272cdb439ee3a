/*
 * Models a numbered reference entry for an active ingredient, with a name, a description and an
 * observation. Each entry keeps a back link to its PrincipioAtivo, whose list holds these entries;
 * equality and hashing use that ingredient together with the sequence number.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class ReferenciaPrincipioAtivo {
    
    private PrincipioAtivo principioAtivo;
    private Integer nr_sequencia;
    private String nm_referencia;
    private String ds_referencia;
    private String ds_observacao;

    /**
     * Starts with an empty PrincipioAtivo so the back link is non-null before setPrincipioAtivo is
     * called.
     */
    public ReferenciaPrincipioAtivo() {
        this.principioAtivo = new PrincipioAtivo();
    }

    public PrincipioAtivo getPrincipioAtivo() {
        return principioAtivo;
    }

    public void setPrincipioAtivo(PrincipioAtivo principioAtivo) {
        this.principioAtivo = principioAtivo;
    }

    public Integer getNr_sequencia() {
        return nr_sequencia;
    }

    public void setNr_sequencia(Integer nr_sequencia) {
        this.nr_sequencia = nr_sequencia;
    }

    public String getNm_referencia() {
        return nm_referencia;
    }

    public void setNm_referencia(String nm_referencia) {
        this.nm_referencia = nm_referencia;
    }

    public String getDs_referencia() {
        return ds_referencia;
    }

    public void setDs_referencia(String ds_referencia) {
        this.ds_referencia = ds_referencia;
    }

    public String getDs_observacao() {
        return ds_observacao;
    }

    public void setDs_observacao(String ds_observacao) {
        this.ds_observacao = ds_observacao;
    }

    /**
     * Hashes the ingredient, which itself hashes only its code, so the ingredient's reference list
     * is not walked; ingredient code 4 (hash 217) and sequence 1 give 89 * (89 * 7 + 217) + 1 =
     * 74761.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + Objects.hashCode(this.principioAtivo);
        hash = 89 * hash + Objects.hashCode(this.nr_sequencia);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ReferenciaPrincipioAtivo other = (ReferenciaPrincipioAtivo) obj;
        if (!Objects.equals(this.principioAtivo, other.principioAtivo)) {
            return false;
        }
        if (!Objects.equals(this.nr_sequencia, other.nr_sequencia)) {
            return false;
        }
        return true;
    }

    /**
     * Shows only the reference name, e.g. ReferenciaPrincipioAtivo{nm_referencia=X}; a null name
     * appears as the text null.
     */
    @Override
    public String toString() {
        return "ReferenciaPrincipioAtivo{" + "nm_referencia=" + nm_referencia + '}';
    }
    
    
}
