/*
 * Renders and edits BigDecimal cells of one table column with JNumberField_2 fields, installing
 * itself as both renderer and editor of that column in the constructor. One field paints every
 * cell and a second, yellow and bold, serves as the editor. An action event from the edit field
 * calls fireEditingStopped, after which the table reads the new value through getCellEditorValue.
 * Null cells are shown and edited as zero.
 */
package br.com.daltevel.cellrenderer;

import JNumberField.JNumberField_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class JNumberFieldCellRenderer extends AbstractCellEditor implements
		TableCellRenderer, TableCellEditor, ActionListener {
	
	JTable table;
	JNumberField_2 renderField;
	JNumberField_2 editField;
	BigDecimal valor;

	public JNumberFieldCellRenderer(JTable table, int column, int casasDecimais, int limit) {
		
		this.table = table;
		
		// A zero decimal count uses the no-argument constructor; any other count is passed to the
		// JNumberField_2 constructor.
		if (casasDecimais == 0) {
			
		renderField = new JNumberField_2();
		editField = new JNumberField_2();
		
		} else {
			
		renderField = new JNumberField_2(casasDecimais);
		editField = new JNumberField_2(casasDecimais);			
			
		}
		
		// Only the edit field gets the listener and the length limit; the render field only
		// displays.
		editField.addActionListener(this);
		
		editField.setLimit(limit);

		editField.setFont(new Font("Tahoma", Font.BOLD, 11));
		editField.setForeground(new Color(0, 0, 0));
		editField.setBackground(new Color(255, 255, 51));
		editField.setBorder(null);
		renderField.setBorder(null);

		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(column).setCellRenderer(this);
		columnModel.getColumn(column).setCellEditor(this);

	}

	@Override
	public Object getCellEditorValue() {
		return editField.getValue();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		
		Color corBackground = new Color(255, 255, 204);
		Color corForeground = new Color(0, 0, 0);

		// All three branches set the same colors, so focus and selection leave the cell's look
		// unchanged.
		if (hasFocus) {
			
			renderField.setForeground(corForeground);
			renderField.setBackground(corBackground);

		} else if (isSelected) {
			renderField.setForeground(corForeground);
			renderField.setBackground(corBackground);
		} else {
			
			renderField.setForeground(corForeground);
			renderField.setBackground(corBackground);
		}
		
		// A value that is neither null nor a BigDecimal makes the cast throw ClassCastException.
		renderField.setValue((BigDecimal)( value == null ? BigDecimal.ZERO : (BigDecimal)value));
		
		return renderField;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
			
		// The value is kept in valor and copied into the edit field, null becoming zero.
		valor = (BigDecimal) (value == null ? BigDecimal.ZERO : (BigDecimal)value);
		
		editField.setValue(valor);
		
		editField.setCursor(new Cursor(Cursor.HAND_CURSOR));

		
		return editField;
		
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		fireEditingStopped();

	}

}
