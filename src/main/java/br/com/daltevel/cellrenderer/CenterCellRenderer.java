/*
 * Renders table cells the way the default renderer does, with the content centred horizontally.
 */
package br.com.daltevel.cellrenderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Conteúdo da célula centralizado. */
public class CenterCellRenderer extends DefaultTableCellRenderer {

    public CenterCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
