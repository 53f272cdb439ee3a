/*
 * Shows Enfermidade records as a two-column table of code and name, one row per list element
 * fetched by index from the inherited list. Reads and writes share the same column constants, and
 * any column index other than 0 or 1 raises IndexOutOfBoundsException.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Enfermidade;

import java.util.List;

public class EnfermidadeTableModel extends PadraoTableModel<Enfermidade> {

	//CRIANDO OS NOMES DAS COLUNAS
		private final String[] columname = { "Código", "Nome"};
					
	//CRIANDO A POSIÇÃO DE CADA COLUNA
		private final int COD = 0;
		private final int NOME = 1;
		
		public EnfermidadeTableModel() {
			setColumnName(columname);
		}

		public EnfermidadeTableModel(List<Enfermidade> objs) {
			super(objs);
			setColumnName(columname);
		}
				
		
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			switch (columnIndex) {
			case COD:
				return Integer.class;
			case NOME:
				return String.class;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
			}
				
		}
				
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			
			Enfermidade obj = (Enfermidade) getListObject().get(rowIndex);
			switch (columnIndex) {
			case COD:
				return obj.getCd_enfermidade();
			case NOME:
				return obj.getNm_enfermidade();
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
			}
			
		}

		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
					
			Enfermidade obj = (Enfermidade) getListObject().get(rowIndex);
			switch (columnIndex) {
			case COD:
				// The cast requires an Integer; a value of another type fails with
				// ClassCastException before anything is stored.
				obj.setCd_enfermidade((Integer) aValue);				
				break;
			case NOME:
				obj.setNm_enfermidade((String) aValue);
				break;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
				
			}
			
			// Raised after every successful write so anything observing the model learns which
			// cell changed; an out-of-range column throws before reaching here.
			fireTableCellUpdated(rowIndex, columnIndex);
		}

		@Override
		public void sort(int columnIndex) {
			
	
		}
		
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			
			// Every column is read-only, so setValueAt is reached only by direct calls.
			switch (columnIndex) {
			default:
				return false;
			}
			
		}	
}
