/*
 * Mutable bean holding system parameters, with an id and a version string. Two objects are equal
 * exactly when id_parsistema is equal, and the hash uses only that id, so the version text plays
 * no part in identity.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class ParametroSistema {

    private Integer id_parsistema;
    /**
     * Not part of equals or hashCode, so records that differ only here compare equal.
     */
    private String nr_versaodb;

    public Integer getId_parsistema() {
        return id_parsistema;
    }

    public void setId_parsistema(Integer id_parsistema) {
        this.id_parsistema = id_parsistema;
    }

    public String getNr_versaodb() {
        return nr_versaodb;
    }

    public void setNr_versaodb(String nr_versaodb) {
        this.nr_versaodb = nr_versaodb;
    }

    /**
     * Only the id is hashed; a null id gives 59 * 7 = 413.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 59 * hash + Objects.hashCode(this.id_parsistema);
        return hash;
    }

    /**
     * Two instances with null ids are equal, since Objects.equals treats two nulls as equal.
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
        final ParametroSistema other = (ParametroSistema) obj;
        if (!Objects.equals(this.id_parsistema, other.id_parsistema)) {
            return false;
        }
        return true;
    }
}
