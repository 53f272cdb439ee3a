/*
 * Mutable bean for per-user parameters: two print flags, a document text, a backup path and a top
 * margin. Identity is id_parusuario alone, used by both equals and hashCode. toString shows only
 * ds_doctoemite, which keeps the output short but hides the other settings.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class ParametroUsuario {
    /**
     * Sole identity field; null until set, and two null ids compare equal.
     */
    private Integer id_parusuario;
    private boolean in_impdescformula; //Se imprimir descrição da fórmula
    /**
     * Primitive boolean, so it is false, never null, on a new object.
     */
    private boolean in_impcabecrod;
    private String ds_doctoemite;
    private String nm_caminhobkp; //Caminho para salvar o backup
    /**
     * Boxed and null until set; unboxing it to do arithmetic while null throws
     * NullPointerException.
     */
    private Integer margemSuperior;

    public Integer getId_parusuario() {
        return id_parusuario;
    }

    public void setId_parusuario(Integer id_parusuario) {
        this.id_parusuario = id_parusuario;
    }

    /**
     * Primitive getter, so callers never need a null check; an unset flag reads as false.
     */
    public boolean isIn_impdescformula() {
        return in_impdescformula;
    }

    public void setIn_impdescformula(boolean in_impdescformula) {
        this.in_impdescformula = in_impdescformula;
    }

    public boolean isIn_impcabecrod() {
        return in_impcabecrod;
    }

    public void setIn_impcabecrod(boolean in_impcabecrod) {
        this.in_impcabecrod = in_impcabecrod;
    }

    public String getDs_doctoemite() {
        return ds_doctoemite;
    }

    public void setDs_doctoemite(String ds_doctoemite) {
        this.ds_doctoemite = ds_doctoemite;
    }

    public String getNm_caminhobkp() {
        return nm_caminhobkp;
    }

    public void setNm_caminhobkp(String nm_caminhobkp) {
        this.nm_caminhobkp = nm_caminhobkp;
    }

    public Integer getMargemSuperior() {
        return margemSuperior;
    }

    /**
     * Stored as given; no range check is done here, so negative or null values pass through.
     */
    public void setMargemSuperior(Integer margemSuperior) {
        this.margemSuperior = margemSuperior;
    }
    
    /**
     * Only the id is hashed, matching equals; a null id gives 59 * 5 = 295.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 59 * hash + Objects.hashCode(this.id_parusuario);
        return hash;
    }

    /**
     * Ignores the flags, path, margin and document text, so differing settings with the same id
     * compare equal.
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
        final ParametroUsuario other = (ParametroUsuario) obj;
        if (!Objects.equals(this.id_parusuario, other.id_parusuario)) {
            return false;
        }
        return true;
    }    

    /**
     * For example, ds_doctoemite "Receita" gives ParametroUsuario{ds_doctoemite=Receita}; if
     * unset, it prints the text "null".
     */
    @Override
    public String toString() {
        return "ParametroUsuario{" + "ds_doctoemite=" + ds_doctoemite + '}';
    }    
}
