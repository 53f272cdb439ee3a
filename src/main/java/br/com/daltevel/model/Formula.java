/*
 * Mutable bean for a formula: its type, id, descriptive texts, an owning Enfermidade, a deletion
 * flag and a list of PrincipioFormula entries. Identity is the pair tp_formula plus id_formula, so
 * equals and hashCode ignore every other field. The same id under a different type is a different
 * formula. toString builds the display label, prefixing "Sistema - " when the type is "S". The
 * linked disease and the principle list start non-null, so callers can fill them without creating
 * them first.
 */
package br.com.daltevel.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Formula {
    
    /**
     * Part of the identity; the value "S" is the only one toString treats specially.
     */
    private String tp_formula;
    /**
     * Same id with a different tp_formula is a different formula under equals.
     */
    private Integer id_formula;
    private String ds_formula;    
    /**
     * Starts as an empty Enfermidade so its fields can be set directly.
     */
    private Enfermidade enfermidade = new Enfermidade();
    private String ds_posologiapad;
    private String ds_indicacao;
    private String ds_contraindicacao;
    private String ds_precaucao;
    private String ds_modouso;
    /**
     * Boxed, so it is null until set; unboxing it in a condition while null throws
     * NullPointerException.
     */
    private Boolean in_excluido;
    /**
     * Starts as an empty list; the getter hands out this same list, so changes made through it
     * change the formula's contents.
     */
    private List<PrincipioFormula> principios = new ArrayList<PrincipioFormula>();
    
    /**
     * Public field outside equals and hashCode, null until assigned; it carries state beside the
     * persisted fields.
     */
    public Boolean selecionado;

    public String getTp_formula() {
        return tp_formula;
    }

    public void setTp_formula(String tp_formula) {
        this.tp_formula = tp_formula;
    }

    public Integer getId_formula() {
        return id_formula;
    }

    public void setId_formula(Integer id_formula) {
        this.id_formula = id_formula;
    }

    public String getDs_formula() {
        return ds_formula;
    }

    public void setDs_formula(String ds_formula) {
        this.ds_formula = ds_formula;
    }
    
    public Enfermidade getEnfermidade() {
        return enfermidade;
    }

    public void setEnfermidade(Enfermidade enfermidade) {
        this.enfermidade = enfermidade;
    }

    public String getDs_posologiapad() {
        return ds_posologiapad;
    }

    public void setDs_posologiapad(String ds_posologiapad) {
        this.ds_posologiapad = ds_posologiapad;
    }

    public String getDs_indicacao() {
        return ds_indicacao;
    }

    public void setDs_indicacao(String ds_indicacao) {
        this.ds_indicacao = ds_indicacao;
    }

    public String getDs_contraindicacao() {
        return ds_contraindicacao;
    }

    public void setDs_contraindicacao(String ds_contraindicacao) {
        this.ds_contraindicacao = ds_contraindicacao;
    }

    public String getDs_precaucao() {
        return ds_precaucao;
    }

    public void setDs_precaucao(String ds_precaucao) {
        this.ds_precaucao = ds_precaucao;
    }

    public String getDs_modouso() {
        return ds_modouso;
    }

    public void setDs_modouso(String ds_modouso) {
        this.ds_modouso = ds_modouso;
    }

    public Boolean getIn_excluido() {
        return in_excluido;
    }

    public void setIn_excluido(Boolean in_excluido) {
        this.in_excluido = in_excluido;
    }

    public List<PrincipioFormula> getPrincipios() {
        return principios;
    }

    /**
     * Replaces the list reference itself; the list passed in is stored as given and can later be
     * changed through the getter.
     */
    public void setPrincipios(List<PrincipioFormula> principios) {
        this.principios = principios;
    }

    /**
     * Hashes the two identity fields; with both null the hash is 71 * (71 * 3) = 15123.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 71 * hash + Objects.hashCode(this.tp_formula);
        hash = 71 * hash + Objects.hashCode(this.id_formula);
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
        final Formula other = (Formula) obj;
        // A null-safe comparison of the type, equivalent to Objects.equals: two null types match,
        // and null never matches a value.
        if ((this.tp_formula == null) ? (other.tp_formula != null) : !this.tp_formula.equals(other.tp_formula)) {
            return false;
        }
        if (!Objects.equals(this.id_formula, other.id_formula)) {
            return false;
        }
        return true;
    }        
    
    /**
     * Example: type "S" and description "Xarope" give "Sistema - Xarope"; any other type gives
     * "Xarope". A null description is concatenated as the text "null".
     */
    @Override
    public String toString() {
        String tipoFormula = "";
        // Constant-first comparison, so a null tp_formula simply gets no prefix.
        if("S".equals(this.tp_formula)){
            tipoFormula = "Sistema - ";
        }
        
        return tipoFormula + this.ds_formula;
    }
    
}
