/*
 * Renders a cell's text as blue, underlined HTML so it looks like a link, and shows a hand cursor
 * over the cell.
 */
package br.com.daltevel.cellrenderer;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Texto da célula com aparência de link (azul e sublinhado). */
public class HyperlinkCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Calls super first so colours, border and selection are set up; the setText call below
        // then replaces the text.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A null value shows as an empty cell rather than an empty link.
        setText(value == null ? "" : "<html><u><font color=\"blue\">" + value + "</font></u></html>");
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return this;
    }
}
