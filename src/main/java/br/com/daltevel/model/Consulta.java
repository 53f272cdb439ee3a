/*
 * Mutable bean for one consultation, linking a Paciente and a Profissional to a date and three
 * text fields. Identity comes only from the patient plus nr_sequencia: equals and hashCode both
 * use that pair, so two objects with those values equal are treated as the same consultation
 * whatever their other fields hold. The patient and professional start as fresh empty objects, so
 * their getters return non-null until a setter passes null.
 */
package br.com.daltevel.model;

import java.util.Date;
import java.util.Objects;

public class Consulta {
    //Atribuições de objetos
    private Paciente paciente = new Paciente();
    private Integer nr_sequencia;
    /**
     * Starts as an empty Profissional rather than null, so callers can set its fields directly
     * without creating one.
     */
    private Profissional profissional = new Profissional();
    /**
     * Stored by reference as given; changing the Date elsewhere changes this consultation's date.
     */
    private Date dt_consulta;
    private String ds_relatopaciente;
    private String ds_parecerprofis;
    private String ds_dadosexames;
    
    public Paciente getPaciente() {
        return paciente;
    }

    /**
     * Replacing the patient changes the hash code, so do not do it while the object is in a
     * HashSet or is a HashMap key.
     */
    public void setPaciente(Paciente paciente) {
        this.paciente = paciente;
    }

    public Integer getNr_sequencia() {
        return nr_sequencia;
    }

    /**
     * Part of the identity with the patient; changing it while the object is in a hashed
     * collection breaks lookups.
     */
    public void setNr_sequencia(Integer nr_sequencia) {
        this.nr_sequencia = nr_sequencia;
    }

    public Profissional getProfissional() {
        return profissional;
    }

    public void setProfissional(Profissional profissional) {
        this.profissional = profissional;
    }

    public Date getDt_consulta() {
        return dt_consulta;
    }

    public void setDt_consulta(Date dt_consulta) {
        this.dt_consulta = dt_consulta;
    }

    public String getDs_relatopaciente() {
        return ds_relatopaciente;
    }

    public void setDs_relatopaciente(String ds_relatopaciente) {
        this.ds_relatopaciente = ds_relatopaciente;
    }

    public String getDs_parecerprofis() {
        return ds_parecerprofis;
    }

    public void setDs_parecerprofis(String ds_parecerprofis) {
        this.ds_parecerprofis = ds_parecerprofis;
    }

    public String getDs_dadosexames() {
        return ds_dadosexames;
    }

    public void setDs_dadosexames(String ds_dadosexames) {
        this.ds_dadosexames = ds_dadosexames;
    }

    /**
     * Hashes the same two fields equals compares, so equal objects hash alike. With both null,
     * Objects.hashCode gives 0, so the hash is 19 * (19 * 7) = 2527.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 19 * hash + Objects.hashCode(this.paciente);
        hash = 19 * hash + Objects.hashCode(this.nr_sequencia);
        return hash;
    }

    /**
     * Patient equality relies on Paciente.equals; professional, date and texts are ignored.
     */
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
        final Consulta other = (Consulta) obj;
        if (!Objects.equals(this.paciente, other.paciente)) {
            return false;
        }
        if (!Objects.equals(this.nr_sequencia, other.nr_sequencia)) {
            return false;
        }
        return true;
    }       
}
