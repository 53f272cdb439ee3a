/*
 * Links a formula to one active ingredient with a quantity and a unit, plus a mutable selection
 * flag. The pair of formula and ingredient is the identity used by equals and hashCode. toString
 * builds a one-line label from the ingredient name, the formatted quantity, the unit symbol and
 * the formula description.
 */
package br.com.daltevel.model;

import br.com.daltevel.tools.FormatarCampos;

import java.math.BigDecimal;
import java.util.Objects;

public class PrincipioFormula {
    
    private Formula formula;
    private PrincipioAtivo princAtivo;
    private UnidadePadrao unidPadrao;
    private BigDecimal qt_princativo;
    /**
     * Public and defaulting to false, so it can be toggled directly as well as through the getter
     * and setter; it takes no part in equality or hashing.
     */
    public Boolean selecionado = false;

    /**
     * Starts with empty formula, ingredient and unit objects so the getters return non-null values
     * until a setter replaces them.
     */
    public PrincipioFormula() {
        this.formula = new Formula();
        this.princAtivo = new PrincipioAtivo();
        this.unidPadrao = new UnidadePadrao();
    }

    public Formula getFormula() {
        return formula;
    }

    public void setFormula(Formula formula) {
        this.formula = formula;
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

    public Boolean getSelecionado() {
        return selecionado;
    }

    public void setSelecionado(Boolean selecionado) {
        this.selecionado = selecionado;
    }

    
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 19 * hash + Objects.hashCode(this.formula);
        hash = 19 * hash + Objects.hashCode(this.princAtivo);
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
        final PrincipioFormula other = (PrincipioFormula) obj;
        if (!Objects.equals(this.formula, other.formula)) {
            return false;
        }
        if (!Objects.equals(this.princAtivo, other.princAtivo)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the label piece by piece: with name X, quantity 2.5, unit symbol mg and formula
     * description F it gives X, then " - " and the text formataNumero returns for false, 2 and
     * 2.5, then " mg", then " - F"; a null quantity omits its part, and so does a unit or formula
     * a setter has made null.
     */
    @Override
    public String toString() {
        String nomePrincFormula = princAtivo.getNm_princativo();
        if(qt_princativo != null){
            FormatarCampos format = new FormatarCampos();
            nomePrincFormula += " - "+format.formataNumero(false, 2, qt_princativo.doubleValue());
        }
        if(unidPadrao!=null){
            nomePrincFormula += " "+unidPadrao.getDs_sigla();
        }
        if(formula!=null){
            nomePrincFormula += " - "+formula.getDs_formula();
        }
        return nomePrincFormula;
    }
    
    
}
