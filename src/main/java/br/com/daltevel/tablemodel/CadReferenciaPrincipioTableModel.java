/*
 * Adapts a list of ReferenciaPrincipioAtivo records to a four-column table, one row per list
 * element, with the last, blank-headed column carrying no data. getValueAt and setValueAt both
 * fetch the row object by index from the inherited list and switch on the column constants, so the
 * constants must stay in step with the header array. No cell reports itself editable, so writes
 * happen only through direct setValueAt calls.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.ReferenciaPrincipioAtivo;

import java.util.List;

public class CadReferenciaPrincipioTableModel extends PadraoTableModel<ReferenciaPrincipioAtivo> {

	// CRIANDO OS NOMES DAS COLUNAS
	private final String[] columname={"Identificação","Hyperlink","Observação",""};
	
	// CRIANDO A POSIÇÃO DE CADA COLUNA
	private final int IDENT=0;
	private final int HYPER=1;
	private final int OBS=2;
	private final int BT_REM=3;
	

	public CadReferenciaPrincipioTableModel() {
		// Both constructors register the same headers; the one taking a list hands it to the
		// parent first.
		setColumnName(columname);
	}
	
	public CadReferenciaPrincipioTableModel(List<ReferenciaPrincipioAtivo> objs) {
		super(objs);
		setColumnName(columname);
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case IDENT:
			return String.class;
		case HYPER:
			return String.class;
		case OBS:
			return String.class;
		case BT_REM:
			return String.class;
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		ReferenciaPrincipioAtivo obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case IDENT:
			return obj.getNm_referencia();
		case HYPER:
			return obj.getDs_referencia();
		case OBS:
			return obj.getDs_observacao();
		case BT_REM:
			// Column 3 has no backing field; it always reads as an empty string and writes to it
			// are ignored.
			return "";
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		ReferenciaPrincipioAtivo obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case IDENT:
			// If the setter throws NullPointerException, the field falls back to an empty string;
			// the same pattern repeats for the next two columns.
			try {
				obj.setNm_referencia((String) aValue);
			} catch (NullPointerException npe) {
				obj.setNm_referencia("");
			}
			break;
		case HYPER:
			try {
				obj.setDs_referencia((String) aValue);
			} catch (NullPointerException npe) {
				obj.setDs_referencia("");
			}
			break;
		case OBS:
			try {
				obj.setDs_observacao((String) aValue);
			} catch (NullPointerException npe) {
				obj.setDs_observacao("");
			}
			break;
		case BT_REM:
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
