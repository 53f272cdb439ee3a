/*
 * Lists the two sort orders a caller can name: DECRESCENTE and CRESCENTE.
 */
package br.ind.choop.jtableobject.tipos;

public enum Sort {

    DECRESCENTE,
    CRESCENTE;

}
