/*
 * Holds a receita record with its Paciente, Profissional, emission timestamp, cancelled flag and
 * list of ReceitaFormula entries. equals and hashCode use nr_receita alone. The referenced objects
 * and the list start non-null and empty. The getters return them by reference, so callers change
 * them in place.
 */
package br.com.daltevel.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Receita {

    private Integer nr_receita;
    private Paciente paciente = new Paciente();
    private Profissional profissional = new Profissional();
    private Timestamp dt_emissao;
    /**
     * A Boolean wrapper, so it stays null until set; unboxing it in a condition before then throws
     * NullPointerException.
     */
    private Boolean in_cancelado;
    /**
     * setRecFormulas stores the caller's list itself, so later changes to that list show up here,
     * and passing null makes this field null.
     */
    private List<ReceitaFormula> recFormulas = new ArrayList<>();

    public Integer getNr_receita() {
        return nr_receita;
    }

    public void setNr_receita(Integer nr_receita) {
        this.nr_receita = nr_receita;
    }

    public Paciente getPaciente() {
        return paciente;
    }

    public void setPaciente(Paciente paciente) {
        this.paciente = paciente;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public Timestamp getDt_emissao() {
        return dt_emissao;
    }

    public void setDt_emissao(Timestamp dt_emissao) {
        this.dt_emissao = dt_emissao;
    }

    public Boolean getIn_cancelado() {
        return in_cancelado;
    }

    public void setIn_cancelado(Boolean in_cancelado) {
        this.in_cancelado = in_cancelado;
    }

    public List<ReceitaFormula> getRecFormulas() {
        return recFormulas;
    }

    public void setRecFormulas(List<ReceitaFormula> recFormulas) {
        this.recFormulas = recFormulas;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A null number hashes to 371, so all records without a number share one hash and are
        // equal to each other.
        hash = 53 * hash + Objects.hashCode(this.nr_receita);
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
        final Receita other = (Receita) obj;
        return Objects.equals(this.nr_receita, other.nr_receita);
    }
}
