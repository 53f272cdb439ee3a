/*
 * Holds one company record as mutable fields with getters and setters, identified by cd_empresa
 * alone. equals and hashCode look only at that code. Two objects with the same code are therefore
 * equal whatever their other fields hold, and two objects whose code is null are equal too.
 * getCpfCnpjFormatado passes the stored number to FormatarCampos for display and returns an empty
 * string when no number is stored.
 */
package br.com.daltevel.model;

import br.com.daltevel.tools.FormatarCampos;
import java.util.Objects;

public class Empresa {

    /**
     * The only field used for identity; changing it while the object is in a HashSet or is a
     * HashMap key leaves it under the wrong hash.
     */
    private Integer cd_empresa;
    private String nr_cpfcnpj;
    private String nm_empresa;
    private String ds_email;
    private String ds_site;
    /**
     * The getter and setter pass the array reference itself, so writing into the returned array
     * changes this company's logo.
     */
    private byte[] im_logo;
    private Integer cd_municipio;
    private String cd_cep;
    private String ds_logradouro;
    private String nr_logradouro;
    private String ds_complemento;
    private String nm_bairro;
    private String nr_telefone1;
    private String nr_telefone2;
    private Integer tp_pessoa;

    public Integer getCd_empresa() {
        return cd_empresa;
    }

    public void setCd_empresa(Integer cd_empresa) {
        this.cd_empresa = cd_empresa;
    }

    public String getNr_cpfcnpj() {
        return nr_cpfcnpj;
    }

    public void setNr_cpfcnpj(String nr_cpfcnpj) {
        this.nr_cpfcnpj = nr_cpfcnpj;
    }

    public String getNm_empresa() {
        return nm_empresa;
    }

    public void setNm_empresa(String nm_empresa) {
        this.nm_empresa = nm_empresa;
    }

    public String getDs_email() {
        return ds_email;
    }

    public void setDs_email(String ds_email) {
        this.ds_email = ds_email;
    }

    public String getDs_site() {
        return ds_site;
    }

    public void setDs_site(String ds_site) {
        this.ds_site = ds_site;
    }

    public byte[] getIm_logo() {
        return im_logo;
    }

    public void setIm_logo(byte[] im_logo) {
        this.im_logo = im_logo;
    }

    public Integer getCd_municipio() {
        return cd_municipio;
    }

    public void setCd_municipio(Integer cd_municipio) {
        this.cd_municipio = cd_municipio;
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

    public Integer getTp_pessoa() {
        return tp_pessoa;
    }

    public void setTp_pessoa(Integer tp_pessoa) {
        this.tp_pessoa = tp_pessoa;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Uses only cd_empresa, matching equals; a null code hashes as 0 through Objects.hashCode,
        // so the result is 7 * 53 = 371.
        hash = 53 * hash + Objects.hashCode(this.cd_empresa);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares getClass rather than using instanceof, so an instance of a subclass is never
        // equal to an Empresa with the same code.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final Empresa other = (Empresa) obj;
        return Objects.equals(this.cd_empresa, other.cd_empresa);
    }

    public String getCpfCnpjFormatado() {
        // Both null and an empty string give ""; any other string, including blanks, goes to the
        // formatter as it is.
        if (nr_cpfcnpj != null && !nr_cpfcnpj.isEmpty()) {
            return new FormatarCampos().formatCpfCnpj(nr_cpfcnpj);
        } else {
            return "";
        }
    }
}
