/*
 * Presents Formula records in a four-column table: code, description, the name of the linked
 * Enfermidade, and a blank-headed column with no data. Each call looks the row up by index in the
 * inherited list and switches on the column constants. The disease column reads and writes through
 * the nested Enfermidade object, so each row's formula must have one set.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Formula;

import java.util.List;

public class ExportarFormulaTableModel extends PadraoTableModel<Formula>{

	//CRIANDO OS NOMES DAS COLUNAS
		private final String[] columname = { "Código", "Descrição", "Enfermidade", ""};
				
	//CRIANDO A POSIÇÃO DE CADA COLUNA
		private final int COD = 0;
		private final int DESC = 1;
		private final int ENFERM = 2;
		private final int BT_DETALHES = 3;
		
		public ExportarFormulaTableModel() {
			setColumnName(columname);
		}
		
		public ExportarFormulaTableModel(List<Formula> objs) {
			super(objs);
			setColumnName(columname);
		}
		
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			switch (columnIndex) {
			case COD:
				return Integer.class;
			case DESC:
				return String.class;
			case ENFERM:
				return String.class;
			case BT_DETALHES:
				return String.class;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
			}
		}
		
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			
			Formula obj = (Formula) getListObject().get(rowIndex);
			switch (columnIndex) {
			case COD:
				return obj.getId_formula();
			case DESC:
				return obj.getDs_formula();
			case ENFERM:
				// Reaching through getEnfermidade means a formula without a linked disease fails
				// here with NullPointerException.
				return obj.getEnfermidade().getNm_enfermidade();
			case BT_DETALHES:
				return "";
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
			}
		}

		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			
			Formula obj = (Formula) getListObject().get(rowIndex);
			switch (columnIndex) {
			case COD:
				obj.setId_formula((Integer) aValue);
				break;
			case DESC:
				obj.setDs_formula((String) aValue);
				break;
			case ENFERM:
				// Writes the name into the existing nested Enfermidade rather than replacing it,
				// so any other holder of that same object sees the change.
				obj.getEnfermidade().setNm_enfermidade((String) aValue);
				break;
			// Column 3 has no backing field, so writes are dropped but the update event below
			// still fires.
			case BT_DETALHES:
				break;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
				
			}
			
			fireTableCellUpdated(rowIndex, columnIndex);
			
		}

		@Override
		public void sort(int columnIndex) {
			
			
		}
		
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			
			switch (columnIndex) {
			default:
				return false;
			}
			
		}
		
}
