/*
 * Models a professional record with an integer code, a CPF or CNPJ number, a name, a type and a
 * registration number. Equality and hashing use the code alone, and getCpfFormatado hands the
 * stored number to FormatarCampos for display.
 */
package br.com.daltevel.model;

import br.com.daltevel.tools.FormatarCampos;

import java.util.Objects;

public class Profissional {

    private Integer cd_profissional;
    private String nr_cpfcnpj;
    private String nm_profissional;
    /**
     * Created eagerly so getTipoprofis returns an object before any setter runs.
     */
    private TipoProfissional tipoprofis = new TipoProfissional();
    private String nr_regorgclasse;

    public Integer getCd_profissional() {
        return cd_profissional;
    }

    public void setCd_profissional(Integer cd_profissional) {
        this.cd_profissional = cd_profissional;
    }

    public String getNr_cpfcnpj() {
        return nr_cpfcnpj;
    }

    public void setNr_cpfcnpj(String nr_cpfcnpj) {
        this.nr_cpfcnpj = nr_cpfcnpj;
    }

    public String getNm_profissional() {
        return nm_profissional;
    }

    public void setNm_profissional(String nm_profissional) {
        this.nm_profissional = nm_profissional;
    }

    public TipoProfissional getTipoprofis() {
        return tipoprofis;
    }

    public void setTipoprofis(TipoProfissional tipoprofis) {
        this.tipoprofis = tipoprofis;
    }

    public String getNr_regorgclasse() {
        return nr_regorgclasse;
    }

    public void setNr_regorgclasse(String nr_regorgclasse) {
        this.nr_regorgclasse = nr_regorgclasse;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 97 * hash + Objects.hashCode(this.cd_profissional);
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
        final Profissional other = (Profissional) obj;
        return Objects.equals(this.cd_profissional, other.cd_profissional);
    }

    /**
     * Joins code and name with " - ", e.g. code 12 and name X give "12 - X"; string concatenation
     * renders a null code or name as the text null.
     */
    @Override
    public String toString() {
        return cd_profissional + " - " + nm_profissional;
    }

    /**
     * Returns an empty string when the number is null or empty, so FormatarCampos only ever
     * receives a non-empty value; otherwise its formatted result is returned as is.
     */
    public String getCpfFormatado() {
        if (nr_cpfcnpj != null && !nr_cpfcnpj.isEmpty()) {
            FormatarCampos format = new FormatarCampos();
            return format.formatCpfCnpj(nr_cpfcnpj);
        } else {
            return "";
        }
    }
}
