/*
 * Shows Receita records as a six-column history table and reorders it by number, emission date or
 * professional name. Cell reads and writes go through the inherited list by row index, converting
 * the emission timestamp to and from text with the shared UtilDatas helper. sort picks a direction
 * from the current first and last rows and stores it with the column in fields that an anonymous
 * comparator reads while Collections.sort runs, so both must be set before sorting starts.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.Sort;
import br.com.daltevel.model.Receita;
import br.com.daltevel.tools.UtilDatas;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HistoricoReceitaTableModel extends PadraoTableModel<Receita> {
	
	/**
	 * Shared by the cell accessors and the sort comparator, so displayed date text and compared
	 * date text come from the same conversion.
	 */
	UtilDatas utilData = new UtilDatas();
	
	// CRIANDO OS NOMES DAS COLUNAS
	private final String[] columname={"Número","Data Emissão","Profissional","Cancelado","",""};
	
	// CRIANDO A POSIÇÃO DE CADA COLUNA
	private final int NUM=0;
	private final int DT_EMI=1;
	private final int PROFIS=2;
	private final int CANC=3;
	private final int BT_IMP=4;
	private final int BT_DET=5;
	
	private int column; // Coluna atual a ser ordenada
	private Enum<Sort> ordem; // Ordem como está atualmente
	
	public HistoricoReceitaTableModel() {
		setColumnName(columname);
	}
	
	public HistoricoReceitaTableModel(List<Receita> objs) {
		super(objs);
		setColumnName(columname);
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case NUM:
			return Integer.class;
		case DT_EMI:
			return String.class;
		case PROFIS:
			return String.class;
		case CANC:
			return Boolean.class;
		case BT_IMP:
			return String.class;
		case BT_DET:
			return String.class;
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Receita obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case NUM:
			return obj.getNr_receita();
		case DT_EMI:
			return utilData.toStringDataHora(obj.getDt_emissao());
		case PROFIS:
			return obj.getProfissional().getNm_profissional();
		case CANC:
			return obj.getIn_cancelado();
		case BT_IMP:
			return "";
		case BT_DET:
			return "";
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		Receita obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case NUM:
			obj.setNr_receita((Integer) aValue);
			break;
		case DT_EMI:
			// Reverses the display conversion: the incoming text is parsed back into a timestamp
			// with the same helper.
			obj.setDt_emissao(utilData.toTimestamp((String) aValue));
			break;
		case PROFIS:
			obj.getProfissional().setNm_profissional((String) aValue);
			break;
		case CANC:
			obj.setIn_cancelado((Boolean) aValue);
			break;
		case BT_IMP:
			break;
		case BT_DET:
			break;
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");

		}

		fireTableCellUpdated(rowIndex, columnIndex);
	}

	@Override
	public void sort(final int columnIndex) {
		
		// An empty list returns early because the next steps read element 0 and the last element.
		if(super.getListObject().isEmpty()) return;
		
		 // Copia a coluna
		column = columnIndex;
		
		// Pega os extremos da coluna
		final Receita o1 = super.getListObject().get(0);
		final Receita o2 = super.getListObject().get(super.getListObject().size()-1);
		
		switch (columnIndex) {
		case 0:
			// Vê como está atualmente
			ordem = (o1.getNr_receita() - o2.getNr_receita() > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE);
			break;
			
		case 1:
			// Vê como está atualmente
			ordem = (utilData.toStringDataHora(o1.getDt_emissao()).compareTo(utilData.toStringDataHora(o2.getDt_emissao())) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE);
			break;
			
		case 2:
			ordem = (o1.getProfissional().getNm_profissional().compareTo(o2.getProfissional().getNm_profissional()) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE);
			break;
			
		// Columns 3 to 5 leave the list unsorted, though column has already been overwritten.
		case 3:
			return;
			
		case 4:
			return;
			
		case 5:
			return;
			
		default:
			throw new IndexOutOfBoundsException("columnIndex out of bounds");
		}

		Collections.sort(super.getListObject(), new Comparator<Object>() {
			
			@Override
			public int compare(Object o1, Object o2) {
				
				// For DECRESCENTE the arguments are swapped, which reverses the natural ascending
				// order of each key.
				final Receita obj1 = (ordem == Sort.CRESCENTE ? (Receita) o1 : (Receita) o2);
				final Receita obj2 = (ordem == Sort.CRESCENTE ? (Receita) o2 : (Receita) o1);
				
				switch (column) {
				case 0:
					Comparable<Integer> i1 = obj1.getNr_receita();
					Comparable<Integer> i2 = obj2.getNr_receita();
					return i1.compareTo((Integer) i2);
					
				case 1:
					Comparable<String> dt1 = utilData.toStringDataHora(obj1.getDt_emissao());
					Comparable<String> dt2 = utilData.toStringDataHora(obj2.getDt_emissao());
					return dt1.compareTo((String) dt2);
					
				case 2:
					Comparable<String> pF1 = obj1.getProfissional().getNm_profissional();
					Comparable<String> pF2 = obj2.getProfissional().getNm_profissional();
					return pF1.compareTo((String) pF2);
					
				default:
					throw new IndexOutOfBoundsException("columnIndex out of bounds");
				}
				
			}
		});
		
		// Every row may have moved, so the whole range from 0 to the last row is reported as
		// updated.
		fireTableRowsUpdated(0, getRowCount() - 1);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		switch (columnIndex) {
		// Only columns 4 and 5, whose values are always empty strings and whose writes are
		// ignored, report as editable.
		case 4:
			return true;
		case 5:
			return true;
			
		default:
			return false;
		}

	}
	
}
