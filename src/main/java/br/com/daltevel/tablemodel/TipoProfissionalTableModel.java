/*
 * Shows TipoProfissional objects as a read-only table of code and name. Each cell is read from or
 * written to the object at that row of the list kept by PadraoTableModel. Sorting is left empty,
 * so rows keep the order of the list they were given.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.TipoProfissional;

import java.util.List;

public class TipoProfissionalTableModel extends PadraoTableModel<TipoProfissional>{
    private final String[] columname = {"Código", "Nome"};
    private final int COD = 0;
    private final int NOME = 1;

    public TipoProfissionalTableModel() {
        super();
        setColumnName(this.columname);
    }
    
    public TipoProfissionalTableModel(List<TipoProfissional> objs) {
        super(objs);
        setColumnName(this.columname);
    }

    /**
     * Column 0 holds an Integer code, so setValueAt on it must receive an Integer; any other index
     * throws IndexOutOfBoundsException.
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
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
        TipoProfissional obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case COD:
                return obj.getCd_tipoprofis();
            case NOME:
                return obj.getDs_tipoprofis();
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    /**
     * Casts aValue to the column's type, writes it to the row's object and reports only that cell
     * as changed.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        TipoProfissional obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case COD:
                obj.setCd_tipoprofis((Integer)aValue);
                break;
            case NOME:
                obj.setDs_tipoprofis((String)aValue);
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
