/*
 * Mutable bean for an access release record: a release date, a key string, a blocked flag and an
 * expiry date. Equality and hashing use only dt_liberacao, so two records released at the same
 * instant are equal even with different keys or expiry dates. The Date objects are stored by
 * reference, with no copy on set or get.
 */
package br.com.daltevel.model;

import java.util.Date;
import java.util.Objects;

public class LiberacaoAcesso {
    /**
     * Sole identity field; changing this Date, even through the reference returned by the getter,
     * changes the hash code.
     */
    private Date dt_liberacao;
    private String nr_chave;
    /**
     * Boxed, so it is null until set; a null unboxed in a condition throws NullPointerException.
     */
    private Boolean in_chaveBloqueada;
    private Date dtExpyred;

    public Date getDt_liberacao() {
        return dt_liberacao;
    }

    public void setDt_liberacao(Date dt_liberacao) {
        this.dt_liberacao = dt_liberacao;
    }

    public String getNr_chave() {
        return nr_chave;
    }

    public void setNr_chave(String nr_chave) {
        this.nr_chave = nr_chave;
    }

    public Boolean getIn_chaveBloqueada() {
        return in_chaveBloqueada;
    }

    public void setIn_chaveBloqueada(Boolean in_chaveBloqueada) {
        this.in_chaveBloqueada = in_chaveBloqueada;
    }

    public Date getDtExpyred() {
        return dtExpyred;
    }

    public void setDtExpyred(Date dtExpyred) {
        this.dtExpyred = dtExpyred;
    }

    /**
     * Only the release date is hashed; a null date gives 13 * 5 = 65.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 13 * hash + Objects.hashCode(this.dt_liberacao);
        return hash;
    }

    /**
     * Compares only dt_liberacao through Date.equals, which matches on the same millisecond value.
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
        final LiberacaoAcesso other = (LiberacaoAcesso) obj;
        if (!Objects.equals(this.dt_liberacao, other.dt_liberacao)) {
            return false;
        }
        return true;
    }        
}
