/*
 * Table model for editing the active ingredients of a formula, in five columns: code, name,
 * quantity, standard unit and a blank last column. Only quantity and unit are editable, and only
 * on rows that hold a PrincipioAtivo, so a row without one stays read-only. The code is shown as
 * text and parsed back into an Integer on write, with a null code when parsing fails. sort does
 * nothing and every write fires a cell update.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.UnidadePadrao;

import java.math.BigDecimal;
import java.util.List;

public class CadPrincipioFormulaTableModel
        extends PadraoTableModel<PrincipioFormula> {

    /**
     * The empty last header is the blank column BT_REM at index 4.
     */
    private final String[] columname = {"Código", "Princípio", "Quantidade", "Unidade Padrão", ""};
    private final int COD = 0;
    private final int NOME = 1;
    private final int QTDE = 2;
    private final int UNIDP = 3;
    private final int BT_REM = 4;

    public CadPrincipioFormulaTableModel() {
        super();
        setColumnName(columname);
    }

    public CadPrincipioFormulaTableModel(List<PrincipioFormula> objs) {
        super(objs);
        setColumnName(columname);

    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case COD:
                // Declared Integer, but getValueAt returns the code as a String.
                return Integer.class;
            case NOME:
                return String.class;
            case QTDE:
                return BigDecimal.class;
            case UNIDP:
                return UnidadePadrao.class;
            case BT_REM:
                return String.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        PrincipioFormula obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case COD:
                try {
                    // A missing ingredient or code is caught and shown as an empty cell, so code 7
                    // appears as '7' and no code as ''.
                    return obj.getPrincAtivo().getCd_princativo().toString();
                } catch (NullPointerException npe) {
                    return "";
                }
            case NOME:
                return obj.getPrincAtivo().getNm_princativo();
            case QTDE:
                return obj.getQt_princativo();
            case UNIDP:
                return obj.getUnidPadrao();
            case BT_REM:
                // The blank column always shows an empty String.
                return "";
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        PrincipioFormula obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case COD:
                // A non-String value fails this cast outside the try and is not caught. '42'
                // stores 42; 'abc' or null stores a null code.
                String valor = (String) aValue;
                try{
                obj.getPrincAtivo().setCd_princativo(Integer.valueOf(valor));
                } catch (NullPointerException | NumberFormatException npe){
                    obj.getPrincAtivo().setCd_princativo(null);
                }
                break;
            case NOME:
                try {
                    obj.getPrincAtivo().setNm_princativo((String) aValue);
                } catch (NullPointerException npe) {
                    obj.getPrincAtivo().setNm_princativo("");
                }
                break;
            case QTDE:
                // A value that is neither BigDecimal nor null throws ClassCastException uncaught,
                // so editors for this column must supply a BigDecimal.
                obj.setQt_princativo((BigDecimal) aValue);
                break;
            case UNIDP:
                try {
                    // A value that is not a UnidadePadrao, such as an empty String from an editor,
                    // is caught and clears the unit to null.
                    obj.setUnidPadrao((UnidadePadrao) aValue);
                } catch (NullPointerException | ClassCastException e) {
                    obj.setUnidPadrao(null);
                }
                break;
            // Nothing is stored for the blank column, yet a cell update is still fired below.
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
                // The row is read before the column is checked. instanceof is false for a null
                // ingredient, so such a row has no editable cell; with an ingredient, column 2
                // returns true and column 4 returns false.
                PrincipioFormula obj = getListObject().get(rowIndex);
                if (obj.getPrincAtivo() instanceof PrincipioAtivo){
                    switch (columnIndex) {
                        case COD:
                            return false;
                        case NOME:
                            return false;
                        case QTDE:
                            return true;
                        case UNIDP:
                            return true;
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
    }
}
