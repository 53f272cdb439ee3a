/*
 * Renders and edits String cells of one table column with two JNumberLetterField instances,
 * installing itself as both renderer and editor of that column in the constructor. Both fields get
 * the same letter, number, uppercase and length settings, so cell values pass through the same
 * document filter when shown and when edited. An action event from the edit field calls
 * fireEditingStopped, and the table then reads the edit field's text through getCellEditorValue.
 */
package br.com.daltevel.cellrenderer;

import LorvaTro.JNumberLetterField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class JNumberLetterFieldCellRenderer extends AbstractCellEditor implements
		TableCellRenderer, TableCellEditor, ActionListener {
	
	JTable table;
	JNumberLetterField renderField;
	JNumberLetterField editField;
	String valor;

	public JNumberLetterFieldCellRenderer(JTable table, int column, boolean number, boolean latter, boolean upper, int tamMax) {
		
		this.table = table;
		
		renderField = new JNumberLetterField();
		editField = new JNumberLetterField();

		editField.addActionListener(this);

		// Because setText runs through the field's document, even rendered values are filtered,
		// uppercased and cut to tamMax.
		renderField.setLatter(latter);
		renderField.setNumber(number);
		renderField.setUppercase(upper);
		renderField.setTamanhoMax(tamMax);
		
		editField.setLatter(latter);
		editField.setNumber(number);
		editField.setUppercase(upper);
		editField.setTamanhoMax(tamMax);
		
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
		
		// Returns the raw text rather than the trimmed toString, so blank input commits as text,
		// not null.
		return editField.getText();
		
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

		// A value that is neither null nor a String makes the cast throw ClassCastException.
		renderField.setText(value == null ? null : (String)value);
				
		return renderField;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		// The value is kept in valor before being copied into the edit field.
		valor = (String) (value == null ? null : value);
	
		editField.setText(valor);

	editField.setCursor(new Cursor(Cursor.HAND_CURSOR));


		return editField;
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		fireEditingStopped();

	}

}
