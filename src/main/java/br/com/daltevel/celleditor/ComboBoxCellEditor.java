/*
 * Table cell editor that lets a cell take one value from a fixed list shown in a combo box. Each
 * edit builds a fresh JComboBox, fills it, preselects the cell's current value, and
 * getCellEditorValue reads the selection from that latest box.
 */
package br.com.daltevel.celleditor;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ComboBoxCellEditor<T> extends AbstractCellEditor implements TableCellEditor {

        private JComboBox field;
        private final List<T> values;

        public ComboBoxCellEditor(List<T> values) {
            this.values = values;
        }

        @Override
        public Object getCellEditorValue() {
            return field.getSelectedItem();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            field = new JComboBox();
            field.removeAllItems();
            // The leading empty entry lets the user pick no value, which commits "" rather than
            // null.
            field.addItem("");
            for (T obj : values) {
                field.addItem(obj);
            }
            field.setSelectedItem(value);

            return field;
        }

    }
