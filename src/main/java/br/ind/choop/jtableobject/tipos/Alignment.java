/*
 * These are horizontal alignments whose value() is the SwingConstants code passed to
 * setHorizontalAlignment.
 */
package br.ind.choop.jtableobject.tipos;

public enum Alignment {

    CENTER(0),
    LEFT(2),
    RIGHT(4);

    private final int index;

    private Alignment(int index) {
        this.index = index;
    }

    public int value() {
        return this.index;
    }

}
