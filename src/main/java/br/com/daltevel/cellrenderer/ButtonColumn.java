/*
 * Shows one table column as an icon button by acting as both the renderer and the editor of that
 * column, and installs itself on the column from the constructor. Rendering reuses a single
 * button, coloured to match the row's selection. Editing hands out a second button and records the
 * cell value. A click on that button ends editing, and the recorded value is then returned
 * unchanged.
 */
package br.com.daltevel.cellrenderer;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Mostra a coluna da tabela como um botão com ícone; registra-se como
 * renderer e editor da coluna. O clique é tratado pelo listener de mouse da
 * tabela.
 */
public class ButtonColumn extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

    private final JButton renderButton;
    private final JButton editButton;
    private Object valor;

    public ButtonColumn(JTable table, int column, String icon, String toolTip) {
        // getResource resolves a name without a leading "/" relative to this class's package.
        ImageIcon imagem = new ImageIcon(getClass().getResource(icon));
        renderButton = new JButton(imagem);
        renderButton.setToolTipText(toolTip);
        editButton = new JButton(imagem);
        editButton.setToolTipText(toolTip);
        editButton.setFocusPainted(false);
        // Ends editing as soon as the button is clicked, so the table writes back
        // getCellEditorValue, which is the value it passed in, and the cell stays unchanged.
        editButton.addActionListener(e -> fireEditingStopped());

        TableColumn tableColumn = table.getColumnModel().getColumn(column);
        tableColumn.setCellRenderer(this);
        tableColumn.setCellEditor(this);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Copies the row's selection or normal background so the button blends into the row.
        renderButton.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return renderButton;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        valor = value;
        return editButton;
    }

    @Override
    public Object getCellEditorValue() {
        return valor;
    }
}
