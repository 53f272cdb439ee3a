/*
 * Lists the two sexes, each pairing the numeric index 1 or 2 with a description for display.
 */
package br.com.daltevel.enums;

public enum TipoSexo {

    MASCULINO(1, "Masculino"), FEMININO(2, "Feminino");

    private final int indice;
    private final String descricao;

    TipoSexo(int indice, String descricao) {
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
