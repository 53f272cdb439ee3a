/*
 * Lists the two formula types, each pairing a one-letter code, read through getCodigo, with the
 * description that toString returns.
 */
package br.com.daltevel.enums;

public enum TipoFormula {

    PESSOAL("P", "Pessoal"), SISTEMA("S", "Sistema");

    private final String codigo;
    private final String descricao;

    TipoFormula(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
