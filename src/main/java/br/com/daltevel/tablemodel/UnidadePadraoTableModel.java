/*
 * Shows UnidadePadrao objects as a read-only table of code, description and abbreviation. Each
 * cell is read from or written to the object at that row of the list kept by PadraoTableModel. The
 * code is returned as stored, with no blank substitute for a missing value as
 * SelPrincipioFormulaTableModel uses. Sorting is left empty, so rows keep their supplied order.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.UnidadePadrao;

import java.util.List;

/**TableModel para as unidades padrão
 *
 */

public class UnidadePadraoTableModel extends PadraoTableModel<UnidadePadrao> {
    
    private final String[] columname = {"Código", "Descrição", "Sigla"};
    private final int COD = 0;
    private final int DESC = 1;
    private final int SIGLA = 2;

    public UnidadePadraoTableModel() {
        super();
        setColumnName(this.columname);
    }
    
    public UnidadePadraoTableModel(List<UnidadePadrao> objs) {
        super(objs);
        setColumnName(this.columname);
    }

    /**
     * The code column is typed Integer and the other two String; these classes set the casts
     * setValueAt applies.
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            case COD:
                return Integer.class;
            case DESC:
                return String.class;
            case SIGLA:
                return String.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        UnidadePadrao obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case COD:
                return obj.getCd_unidpad();
            case DESC:
                return obj.getDs_unidpad();
            case SIGLA:
                return obj.getDs_sigla();
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    /**
     * The value is cast to the column's type before it is written, and an index outside 0 to 2
     * throws before any listener is notified.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        UnidadePadrao obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case COD:
                obj.setCd_unidpad((Integer)aValue);
                break;
            case DESC:
                obj.setDs_unidpad((String)aValue);
                break;
            case SIGLA:
                obj.setDs_sigla((String)aValue);
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public void sort(final int columnIndex) {
    	//nao eh necessario esta classe ser ordenada
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
