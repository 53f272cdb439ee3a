/*
 * Chooses which colour the single-colour Column constructor fills; COLOR_CELL means background.
 */
package br.ind.choop.jtableobject.tipos;

public enum PropertyColor {

    COLOR_LABEL,
    COLOR_CELL;

}
