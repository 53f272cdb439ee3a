/*
 * Adapts a list of Pais objects to a two-column Swing table of code and name, on top of
 * PadraoTableModel, which keeps the rows and fires the insert, delete and change events. Each cell
 * call fetches the row's object from the base list and picks a getter or setter by column index.
 * Any column index other than 0 or 1 raises IndexOutOfBoundsException.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.Pais;

import java.util.List;

/**
 * Modelo de tabela de Pais
 */
public class PaisTableModel extends PadraoTableModel<Pais> {
    

    /**
     * Both constructors pass this to setColumnName, and getColumnCount reads its length, so the
     * table has two columns; an instance initializer like this is already set when the constructor
     * body runs.
     */
    private final String[] columname = {"Código","Nome"};

    /**
     * These indices are constant values so they can serve as case labels, and they must match the
     * header positions in columname.
     */
    private final int COD = 0;
    private final int NOME = 1;

    public PaisTableModel(){
        super();
        setColumnName(columname);
    }
    
    public PaisTableModel(List<Pais> objs) {
        super(objs);
        setColumnName(columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case COD:
                return Integer.class;
            case NOME:
                return String.class;
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Pais obj = (Pais) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                return obj.getCd_pais();
            case NOME:
                return obj.getNm_pais();
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Pais obj = (Pais) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                obj.setCd_pais((Integer) aValue);
                break;
            case NOME:
                obj.setNm_pais((String) aValue);
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }

        // Fired after the write so a listening JTable repaints just that one cell.
        fireTableCellUpdated(rowIndex, columnIndex);
        
    }

    @Override
    public void sort(int columnIndex) {
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every cell is read-only, so a JTable never opens an editor here and setValueAt runs only
        // when called directly.
        return false;        
    }
}
