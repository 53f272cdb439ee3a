package br.com.daltevel.cellrenderer;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Mostra a célula como o combo do ComboBoxCellEditor: item em branco e os
 * valores, com o valor da célula escolhido.
 */
public class ComboBoxCellRenderer<T> extends JComboBox<Object> implements TableCellRenderer {

    public ComboBoxCellRenderer(List<T> values) {
        addItem("");
        if (values != null) {
            for (T obj : values) {
                addItem(obj);
            }
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // um valor fora da lista (ou nenhum) mostra o item em branco
        int indice = ((DefaultComboBoxModel<Object>) getModel()).getIndexOf(value);
        setSelectedIndex(indice < 0 ? 0 : indice);
        return this;
    }
}
