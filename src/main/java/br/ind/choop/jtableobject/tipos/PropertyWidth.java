/*
 * Chooses which limit the single-width Column constructor fills; MAX_WIDTH means maximum.
 */
package br.ind.choop.jtableobject.tipos;

public enum PropertyWidth {

    MAX_WIDTH,
    MIN_WIDTH;

}
