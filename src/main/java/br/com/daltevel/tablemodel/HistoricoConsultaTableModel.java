/*
 * Turns a list of Consulta records into a six-column history table: date, professional's name,
 * patient report, professional's opinion, and two blank-headed columns with no data. Rows are
 * fetched by index from the inherited list, and the professional's name is read from and written
 * to the nested profissional object. No cell is editable, so setValueAt only runs when called
 * directly.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Consulta;

import java.util.Date;
import java.util.List;

public class HistoricoConsultaTableModel extends PadraoTableModel<Consulta> {

	// CRIANDO OS NOMES DAS COLUNAS
	private final String[] columname={"Data Consulta","Profissional","Relato","Parecer","",""};
	
	// CRIANDO A POSIÇÃO DE CADA COLUNA
	private final int DATA=0;
	private final int PROFISSIONAL=1;
	private final int RELATO=2;
	private final int PARECER=3;
	private final int BT_EDIT=4;
	private final int BT_DETALHES=5;

	public HistoricoConsultaTableModel() {
		setColumnName(columname);
	}
	
	public HistoricoConsultaTableModel(List<Consulta> objs) {
		super(objs);
		setColumnName(columname);
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case DATA:
			// Declared as java.util.Date, the same type setValueAt casts incoming values to.
			return Date.class;
		case PROFISSIONAL:
			return String.class;
		case RELATO:
			return String.class;
		case PARECER:
			return String.class;
		case BT_EDIT:
			return String.class;
		case BT_DETALHES:
			return String.class;
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		Consulta obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case DATA:
			return obj.getDt_consulta();
		case PROFISSIONAL:
			// A consultation without a linked professional fails here with NullPointerException.
			return obj.getProfissional().getNm_profissional();
		case RELATO:
			return obj.getDs_relatopaciente();
		case PARECER:
			return obj.getDs_parecerprofis();
		case BT_EDIT:
			return "";
		case BT_DETALHES:
			return "";
		default:
			throw new IndexOutOfBoundsException("coluna não encontrada.");
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		Consulta obj = getListObject().get(rowIndex);
		switch (columnIndex) {
		case DATA:
			obj.setDt_consulta((Date) aValue);
			break;
		case PROFISSIONAL:
			// Changes the name on the existing nested professional object rather than assigning a
			// different one.
			obj.getProfissional().setNm_profissional((String) aValue);
			break;
		case RELATO:
			obj.setDs_relatopaciente((String) aValue);
			break;
		case PARECER:
			obj.setDs_parecerprofis((String) aValue);
			break;
		// Columns 4 and 5 have no backing field; writes to them are ignored but the update event
		// below still fires.
		case BT_EDIT:
			break;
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
