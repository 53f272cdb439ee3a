/*
 * Lists Municipio records in a five-column table: code, name, state code, IBGE code and country
 * name. Each call fetches the row by index from the inherited list; the state and country columns
 * read and write fields of nested objects rather than of the municipality itself, so each row
 * needs both set. Column indexes outside 0 to 4 raise IndexOutOfBoundsException, and no cell is
 * editable.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Municipio;

import java.util.List;

public class MunicipioTableModel extends PadraoTableModel<Municipio>{

	//CRIANDO OS NOMES DAS COLUNAS
			private final String[] columname = { "Código", "Nome", "UF", "Código IBGE", "País"};
						
	//CRIANDO A POSIÇÃO DE CADA COLUNA
			private final int COD = 0;
			private final int NOME = 1;
			private final int UF = 2;
			private final int IBGE = 3;
			private final int PAIS = 4;
			
			public MunicipioTableModel() {
				setColumnName(columname);
			}

			public MunicipioTableModel(List<Municipio> objs) {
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
				case UF:
					return String.class;
				case IBGE:
					return Integer.class;
				case PAIS:
					return String.class;
				default:
					throw new IndexOutOfBoundsException("coluna não encontrada.");
				}
					
			}
					
			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				
				Municipio obj = (Municipio) getListObject().get(rowIndex);
				switch (columnIndex) {
				case COD:
					return obj.getCd_municipio();
				case NOME:
					return obj.getNm_municipio();
				case UF:
					// getUf and, for the next column, getPais must be non-null; a municipality
					// missing either fails with NullPointerException.
					return obj.getUf().getCd_uf();
				case IBGE:
					return obj.getCd_ibge();
				case PAIS:					
					return obj.getPais().getNm_pais();					
				default:
					throw new IndexOutOfBoundsException("coluna não encontrada.");
				}
				
			}

			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
						
				Municipio obj = (Municipio) getListObject().get(rowIndex);
				switch (columnIndex) {
				case COD:
					obj.setCd_municipio((Integer) aValue);				
					break;
				case NOME:
					obj.setNm_municipio((String) aValue);
					break;
				case UF:
					// Writes into the existing nested state object, and the country case below
					// into the nested country object, so any other municipality holding the same
					// instance shows the new value too.
					obj.getUf().setCd_uf((String) aValue);
					break;
				case IBGE:
					obj.setCd_ibge((Integer) aValue);
					break;
				case PAIS:
					obj.getPais().setNm_pais((String) aValue);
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
