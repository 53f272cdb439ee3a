/*
 * Models one numbered formula line of a prescription: the prescription, a sequence number, the
 * formula, dosage and usage text, and the list of ReceitaPrincipioAtivo items for that line.
 * Identity is the pair of prescription and sequence number.
 */
package br.com.daltevel.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceitaFormula {
    
    private Receita receita;
    private Integer nr_sequencia;
    private Formula formula;
    private String ds_posologia;
    private String ds_modouso;
    /**
     * Initialized to an empty list so callers can add items without a null check; setRecPrincipios
     * may still replace it with any list, including null.
     */
    private List<ReceitaPrincipioAtivo> recPrincipios = new ArrayList<>();

    /**
     * Supplies empty Receita and Formula objects so those getters do not return null on a new
     * instance.
     */
    public ReceitaFormula() {
        this.receita = new Receita();
        this.formula = new Formula();
    }

    public Receita getReceita() {
        return receita;
    }

    public void setReceita(Receita receita) {
        this.receita = receita;
    }

    public Integer getNr_sequencia() {
        return nr_sequencia;
    }

    public void setNr_sequencia(Integer nr_sequencia) {
        this.nr_sequencia = nr_sequencia;
    }

    public Formula getFormula() {
        return formula;
    }

    public void setFormula(Formula formula) {
        this.formula = formula;
    }

    public String getDs_posologia() {
        return ds_posologia;
    }

    public void setDs_posologia(String ds_posologia) {
        this.ds_posologia = ds_posologia;
    }

    public String getDs_modouso() {
        return ds_modouso;
    }

    public void setDs_modouso(String ds_modouso) {
        this.ds_modouso = ds_modouso;
    }

    public List<ReceitaPrincipioAtivo> getRecPrincipios() {
        return recPrincipios;
    }

    public void setRecPrincipios(List<ReceitaPrincipioAtivo> recPrincipios) {
        this.recPrincipios = recPrincipios;
    }
    

    /**
     * Leaves out the formula and the items list, so hashing a ReceitaPrincipioAtivo, which hashes
     * its ReceitaFormula, does not loop back through recPrincipios.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 89 * hash + Objects.hashCode(this.receita);
        hash = 89 * hash + Objects.hashCode(this.nr_sequencia);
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
        final ReceitaFormula other = (ReceitaFormula) obj;
        if (!Objects.equals(this.receita, other.receita)) {
            return false;
        }
        return Objects.equals(this.nr_sequencia, other.nr_sequencia);
    }
    
}
