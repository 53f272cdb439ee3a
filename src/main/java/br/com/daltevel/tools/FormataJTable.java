package br.com.daltevel.tools;

import br.ind.choop.jtableobject.utils.JTableUtils;

import javax.swing.JTable;

public class FormataJTable {

    /** Largura preferida de cada coluna, na ordem das colunas. */
    public static void formatarJtable(JTable tabela, int[] tamanho) {
        JTableUtils.formatarJtable(tabela, tamanho);
    }
}
