/*
 * Models one active ingredient inside a prescription formula line, with its quantity and unit.
 * Equality and hashing use the pair of owning ReceitaFormula and ingredient; since PrincipioAtivo
 * compares by code, two items match when they belong to equal lines and share an ingredient code.
 */
package br.com.daltevel.model;

import java.math.BigDecimal;
import java.util.Objects;

public class ReceitaPrincipioAtivo {
    
    private ReceitaFormula receitaFormula;
    private PrincipioAtivo princAtivo;
    private UnidadePadrao unidPadrao;
    private BigDecimal qt_princativo;

    /**
     * The default owner is itself a new ReceitaFormula, whose constructor adds empty Receita and
     * Formula objects, so one call builds that whole chain of placeholders.
     */
    public ReceitaPrincipioAtivo() {
        this.receitaFormula = new ReceitaFormula();
        this.princAtivo = new PrincipioAtivo();
        this.unidPadrao = new UnidadePadrao();
    }

    public ReceitaFormula getReceitaFormula() {
        return receitaFormula;
    }

    public void setReceitaFormula(ReceitaFormula receitaFormula) {
        this.receitaFormula = receitaFormula;
    }

    public PrincipioAtivo getPrincAtivo() {
        return princAtivo;
    }

    public void setPrincAtivo(PrincipioAtivo princAtivo) {
        this.princAtivo = princAtivo;
    }

    public UnidadePadrao getUnidPadrao() {
        return unidPadrao;
    }

    public void setUnidPadrao(UnidadePadrao unidPadrao) {
        this.unidPadrao = unidPadrao;
    }

    public BigDecimal getQt_princativo() {
        return qt_princativo;
    }

    public void setQt_princativo(BigDecimal qt_princativo) {
        this.qt_princativo = qt_princativo;
    }

    /**
     * Quantity and unit are left out, so changing them through the setters keeps the hash of an
     * item already stored in a hash-based collection unchanged.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 53 * hash + Objects.hashCode(this.receitaFormula);
        hash = 53 * hash + Objects.hashCode(this.princAtivo);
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
        final ReceitaPrincipioAtivo other = (ReceitaPrincipioAtivo) obj;
        if (!Objects.equals(this.receitaFormula, other.receitaFormula)) {
            return false;
        }
        return Objects.equals(this.princAtivo, other.princAtivo);
    }
    
    
    
    
}
