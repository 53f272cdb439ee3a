/*
 * Table model over a list of formulas kept by PadraoTableModel, in five columns: a blank first and
 * last column, code, description and disease name. No cell is editable and sort does nothing, so
 * values change only when code calls setValueAt, which writes into the formula, ignores the two
 * blank columns and fires a cell update.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Formula;

import java.util.List;

public class BTRemFormulaTableModel
        extends PadraoTableModel<Formula> {

    /**
     * Empty headers mark columns 0 and 4; the index constants below must match these positions.
     */
    private final String[] columname = {"", "Código", "Descrição", "Enfermidade", ""};
    private final int BT_REM = 0;
    private final int COD = 1;
    private final int DESC = 2;
    private final int ENFERM = 3;
    private final int BT_DETALHES = 4;

    public BTRemFormulaTableModel() {
        super();
        setColumnName(columname);
    }

    public BTRemFormulaTableModel(List<Formula> objs) {
        super(objs);
        setColumnName(columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Any index outside 0 to 4 throws IndexOutOfBoundsException, here and in the two methods
        // below.
        switch (columnIndex) {
            case BT_REM:
                return String.class;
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
        Formula obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case BT_REM:
                return "";
            case COD:
                return obj.getId_formula();
            case DESC:
                return obj.getDs_formula();
            case ENFERM:
                // Reads through getEnfermidade(), so each formula needs an Enfermidade object.
                return obj.getEnfermidade().getNm_enfermidade();
            case BT_DETALHES:
                return "";
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Formula obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case BT_REM:
                break;
            case COD:
                obj.setId_formula((Integer) aValue);
                break;
            case DESC:
                obj.setDs_formula((String) aValue);
                break;
            case ENFERM:
                obj.getEnfermidade().setNm_enfermidade((String) aValue);
                break;
            case BT_DETALHES:
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
        // Fired even for the blank columns, where nothing was written.
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public void sort(int columnIndex) {
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
