/*
 * Checks that sorting a PadraoObjectTableModel of Pessoa on the same column twice reverses the row
 * order, reading cells back through getValueAt.
 */
package br.ind.choop.jtableobject.imp;

import br.ind.choop.jtableobject.jtable.Pessoa;
import br.ind.choop.jtableobject.tipos.Column;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PadraoObjectTableModelTest {

    @Test
    public void ordenaPelaColunaEmUmSentidoEDepoisNoOutro() throws Exception {
        PadraoObjectTableModel<Pessoa> model = new PadraoObjectTableModel<>(Pessoa.pessoas(), Pessoa.class,
                new Column("Código", "getId", int.class), new Column("Nome", "nome"));

        // After the first sort on the name column, "Pedro" is expected at row 0 and "Ana" at row
        // 2.
        model.sort(1);
        assertEquals("Pedro", model.getValueAt(0, 1));
        assertEquals("Ana", model.getValueAt(2, 1));

        // Sorting the same column again flips the order, so "Ana" moves to row 0.
        model.sort(1);
        assertEquals("Ana", model.getValueAt(0, 1));
        assertEquals(4, model.getValueAt(2, 0));
    }
}
