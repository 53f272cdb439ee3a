/*
 * Shows Uf objects as a read-only table of code and name, reading and writing each cell on the
 * object at that row of the list kept by PadraoTableModel. Unlike TipoProfissionalTableModel, both
 * columns are Strings, including the code. Sorting is left empty, so rows stay in the order they
 * were supplied.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Uf;

import java.util.List;

public class UfTableModel extends PadraoTableModel<Uf>{
    private final String[] columname = {"Código", "Nome"};
    private final int COD = 0;
    private final int NOME = 1;

    public UfTableModel() {
        super();
        setColumnName(this.columname);
    }
    
    public UfTableModel(List<Uf> objs) {
        super(objs);
        setColumnName(this.columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            case COD:
                return String.class;
            case NOME:
                return String.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Uf obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case COD:
                return obj.getCd_uf();
            case NOME:
                return obj.getNm_uf();
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    /**
     * Both columns cast aValue to String, so a non-String value throws ClassCastException; an
     * index other than 0 or 1 throws IndexOutOfBoundsException.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Uf obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case COD:
                obj.setCd_uf((String)aValue);
                break;
            case NOME:
                obj.setNm_uf((String)aValue);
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
