/*
 * Holds a patient record whose identity is cd_paciente alone: equals and hashCode compare only
 * that code. The municipality starts as an empty Municipio so that callers can fill it in place.
 * toString joins the code and the name with " - ". getCpfFormatado passes the stored CPF to
 * FormatarCampos, or returns an empty string when none is stored.
 */
package br.com.daltevel.model;

import br.com.daltevel.tools.FormatarCampos;
import java.util.Date;
import java.util.Objects;

public class Paciente {

    /**
     * The only field used for identity; changing it while the patient is stored in a hash-based
     * collection leaves it under the wrong hash.
     */
    private Integer cd_paciente;
    private String nm_paciente;
    private Integer tp_sexo;
    /**
     * Both dates are stored and returned by reference, so changing a returned Date also changes
     * this patient.
     */
    private Date dt_nascimento;
    private Date dt_cadastro;
    /**
     * Not null on a new patient, so getMunicipio().setCd_municipio(...) works at once;
     * setMunicipio(null) makes it null again.
     */
    private Municipio municipio = new Municipio();
    private String nr_cpf;
    private String nr_rg;
    private String ds_emissorrg;
    private String cd_cep;
    private String ds_logradouro;
    private String nr_logradouro;
    private String ds_complemento;
    private String nm_bairro;
    private String nr_telefone1;
    private String nr_telefone2;
    private String ds_email;

    public Integer getCd_paciente() {
        return cd_paciente;
    }

    public void setCd_paciente(Integer cd_paciente) {
        this.cd_paciente = cd_paciente;
    }

    public String getNm_paciente() {
        return nm_paciente;
    }

    public void setNm_paciente(String nm_paciente) {
        this.nm_paciente = nm_paciente;
    }

    public Integer getTp_sexo() {
        return tp_sexo;
    }

    public void setTp_sexo(Integer tp_sexo) {
        this.tp_sexo = tp_sexo;
    }

    public Date getDt_nascimento() {
        return dt_nascimento;
    }

    public void setDt_nascimento(Date dt_nascimento) {
        this.dt_nascimento = dt_nascimento;
    }

    public Date getDt_cadastro() {
        return dt_cadastro;
    }

    public void setDt_cadastro(Date dt_cadastro) {
        this.dt_cadastro = dt_cadastro;
    }

    public Municipio getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }

    public String getNr_cpf() {
        return nr_cpf;
    }

    public void setNr_cpf(String nr_cpf) {
        this.nr_cpf = nr_cpf;
    }

    public String getNr_rg() {
        return nr_rg;
    }

    public void setNr_rg(String nr_rg) {
        this.nr_rg = nr_rg;
    }

    public String getDs_emissorrg() {
        return ds_emissorrg;
    }

    public void setDs_emissorrg(String ds_emissorrg) {
        this.ds_emissorrg = ds_emissorrg;
    }

    public String getCd_cep() {
        return cd_cep;
    }

    public void setCd_cep(String cd_cep) {
        this.cd_cep = cd_cep;
    }

    public String getDs_logradouro() {
        return ds_logradouro;
    }

    public void setDs_logradouro(String ds_logradouro) {
        this.ds_logradouro = ds_logradouro;
    }

    public String getNr_logradouro() {
        return nr_logradouro;
    }

    public void setNr_logradouro(String nr_logradouro) {
        this.nr_logradouro = nr_logradouro;
    }

    public String getDs_complemento() {
        return ds_complemento;
    }

    public void setDs_complemento(String ds_complemento) {
        this.ds_complemento = ds_complemento;
    }

    public String getNm_bairro() {
        return nm_bairro;
    }

    public void setNm_bairro(String nm_bairro) {
        this.nm_bairro = nm_bairro;
    }

    public String getNr_telefone1() {
        return nr_telefone1;
    }

    public void setNr_telefone1(String nr_telefone1) {
        this.nr_telefone1 = nr_telefone1;
    }

    public String getNr_telefone2() {
        return nr_telefone2;
    }

    public void setNr_telefone2(String nr_telefone2) {
        this.nr_telefone2 = nr_telefone2;
    }

    public String getDs_email() {
        return ds_email;
    }

    public void setDs_email(String ds_email) {
        this.ds_email = ds_email;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A null code hashes as 0, giving 7 * 53 = 371 for every patient that has no code.
        hash = 53 * hash + Objects.hashCode(this.cd_paciente);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // Compares getClass, so subclass instances are never equal to a plain Paciente.
            return false;
        }
        final Paciente other = (Paciente) obj;
        return Objects.equals(this.cd_paciente, other.cd_paciente);
    }

    @Override
    public String toString() {
        // Null parts print as "null": a new patient gives "null - null", and code 12 with no name
        // gives "12 - null".
        return cd_paciente + " - " + nm_paciente;
    }

    public String getCpfFormatado() {
        // Both null and an empty string give ""; any other string goes to the formatter unchanged.
        if (nr_cpf != null && !nr_cpf.isEmpty()) {
            return new FormatarCampos().formatCpfCnpj(nr_cpf);
        } else {
            return "";
        }
    }
}
