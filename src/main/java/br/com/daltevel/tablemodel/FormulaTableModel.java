/*
 * Lists Formula records in a four-column table of type, code, description and a deleted flag, one
 * row per element of the inherited list. The type column is translated from the stored code into a
 * TipoFormula constant on read, while the other columns pass field values straight through; no
 * cell is editable.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.TipoFormula;
import br.com.daltevel.model.Formula;

import java.util.List;

public class FormulaTableModel extends PadraoTableModel<Formula> {

	// CRIANDO OS NOMES DAS COLUNAS
	private final String[] columname={"Tipo","Código","Descrição","Excluído"};
	
	// CRIANDO A POSIÇÃO DE CADA COLUNA
	private final int TIPO=0;
	private final int COD=1;
	private final int DESC=2;
	private final int EXCL=3;
	

	public FormulaTableModel()
	{
		setColumnName(columname);
	}
	
	public FormulaTableModel(List<Formula> objs) {
		super(objs);
		setColumnName(columname);
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case TIPO:
			return String.class;
		case COD:
			return Integer.class;
		case DESC:
			return String.class;
		case EXCL:
			return Boolean.class;
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Formula obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case TIPO:
			// Only the code "P" maps to PESSOAL and any other code yields SISTEMA; a null code
			// throws NullPointerException because equals is called on it.
			if(obj.getTp_formula().equals("P"))
				return TipoFormula.PESSOAL;
			else
				return TipoFormula.SISTEMA;
			
		case COD:
			return obj.getId_formula();
		case DESC:
			return obj.getDs_formula();
		case EXCL:
			return obj.getIn_excluido();
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		Formula obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case TIPO:
			// Writes expect the raw String code, not the TipoFormula value that getValueAt returns
			// for this column.
			obj.setTp_formula((String) aValue);
			break;
		case COD:
			obj.setId_formula((Integer) aValue);
			break;
		case DESC:
			obj.setDs_formula((String) aValue);
			break;
		case EXCL:
			// The flag is stored as the Boolean passed in; a value of another type fails the cast.
			obj.setIn_excluido((Boolean) aValue);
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
