/*
 * Table model over the active ingredients of a formula, in four columns: a blank column,
 * ingredient name, quantity and standard unit. No cell is editable and sort does nothing.
 * setValueAt writes into the PrincipioFormula of the row and replaces a value it cannot store with
 * an empty name or a null unit.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.UnidadePadrao;

import java.math.BigDecimal;
import java.util.List;

public class BTRemPrincipioFormulaTableModel
        extends PadraoTableModel<PrincipioFormula> {

    /**
     * Four headers; the constants BT_REM to UNDPAD are their positions.
     */
    private final String[] columname = {"", "Princípio Ativo", "Quantidade", "Unid. Padrão"};
    private final int BT_REM = 0;
    private final int PRINCIPIO = 1;
    private final int QTDE = 2;
    private final int UNDPAD = 3;

    public BTRemPrincipioFormulaTableModel() {
        super();
        setColumnName(columname);
    }

    public BTRemPrincipioFormulaTableModel(List<PrincipioFormula> objs) {
        super(objs);
        setColumnName(columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case BT_REM:
                return String.class;
            case PRINCIPIO:
                return String.class;
            case QTDE:
                return BigDecimal.class;
            case UNDPAD:
                // getValueAt may return an empty String for this column instead of a
                // UnidadePadrao, so renderers receive either type.
                return UnidadePadrao.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        PrincipioFormula obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case BT_REM:
                return "";
            case PRINCIPIO:
                return obj.getPrincAtivo().getNm_princativo();
            case QTDE:
                // Returned as stored, so a null quantity reaches the table as null.
                return obj.getQt_princativo();
            case UNDPAD:
                // unidade sem código é exibida em branco
                if (obj.getUnidPadrao() == null || obj.getUnidPadrao().getCd_unidpad() == null) {
                    return "";
                }
                return obj.getUnidPadrao();
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        PrincipioFormula obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case BT_REM:
                break;
            case PRINCIPIO:
                try {
                    obj.getPrincAtivo().setNm_princativo((String) aValue);
                } catch (NullPointerException npe) {
                    obj.getPrincAtivo().setNm_princativo("");
                }
                break;
            case QTDE:
                // Only a BigDecimal or null is accepted; any other type throws ClassCastException,
                // which is not caught.
                obj.setQt_princativo((BigDecimal) aValue);
                break;
            case UNDPAD:
                try {
                    // Writing back the empty String shown for a missing unit raises
                    // ClassCastException, which is caught and clears the unit to null.
                    obj.setUnidPadrao((UnidadePadrao) aValue);
                } catch (NullPointerException | ClassCastException e) {
                    obj.setUnidPadrao(null);
                }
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
        // Every branch returns false, so the whole table is read-only.
        switch (columnIndex) {
            case BT_REM:
                return false;
            case PRINCIPIO:
                return false;
            default:
                return false;
        }
    }
}
