/*
 * Lists the two person types, physical and legal, each pairing the numeric index 1 or 2 with a
 * description for display.
 */
package br.com.daltevel.enums;

public enum TipoPessoa {

    FISICA(1, "Física"), JURIDICA(2, "Jurídica");

    private final int indice;
    private final String descricao;

    TipoPessoa(int indice, String descricao) {
        this.indice = indice;
        this.descricao = descricao;
    }

    public int getIndice() {
        return indice;
    }

    public String getDescricao() {
        return descricao;
    }
}
