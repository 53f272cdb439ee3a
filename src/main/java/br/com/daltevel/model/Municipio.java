/*
 * Holds a municipality together with its Pais and Uf objects. Identity is cd_municipio alone, in
 * both equals and hashCode. toString returns only the name, which is null until it is set.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class Municipio {

    private Integer cd_municipio;
    /**
     * Starts as an empty object, so getPais() on a new municipality can be filled in place without
     * a null check; setPais(null) can still make it null.
     */
    private Pais pais = new Pais();
    /**
     * Starts as an empty Uf for the same reason, so getUf() is not null until setUf is given null.
     */
    private Uf uf = new Uf();
    private String nm_municipio;
    private Integer cd_ibge;

    public Integer getCd_municipio() {
        return cd_municipio;
    }

    public void setCd_municipio(Integer cd_municipio) {
        this.cd_municipio = cd_municipio;
    }

    public Pais getPais() {
        return pais;
    }

    public void setPais(Pais pais) {
        this.pais = pais;
    }

    public Uf getUf() {
        return uf;
    }

    public void setUf(Uf uf) {
        this.uf = uf;
    }

    public String getNm_municipio() {
        return nm_municipio;
    }

    public void setNm_municipio(String nm_municipio) {
        this.nm_municipio = nm_municipio;
    }

    public Integer getCd_ibge() {
        return cd_ibge;
    }

    public void setCd_ibge(Integer cd_ibge) {
        this.cd_ibge = cd_ibge;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Only the code contributes, so every municipality without a code hashes to 371 and is
        // equal to every other such one.
        hash = 53 * hash + Objects.hashCode(this.cd_municipio);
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
        final Municipio other = (Municipio) obj;
        return Objects.equals(this.cd_municipio, other.cd_municipio);
    }

    @Override
    public String toString() {
        return nm_municipio;
    }
}
