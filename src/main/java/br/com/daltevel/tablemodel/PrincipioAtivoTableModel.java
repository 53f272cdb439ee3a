/*
 * Shows PrincipioAtivo records as a two-column Swing table of code and name, with rows stored and
 * insert, delete and reset events fired by PadraoTableModel. The getValueAt and setValueAt methods
 * look up the row object in the base list by index and switch on the column to pick the matching
 * accessor. Column indices outside 0 and 1 raise IndexOutOfBoundsException, and no cell is
 * editable from the table.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.PrincipioAtivo;

import java.util.List;

/**
 * Modelo de tabela de PrincipioAtivo
 */
public class PrincipioAtivoTableModel extends PadraoTableModel<PrincipioAtivo> {
    

    private final String[] columname = {"Código","Nome"};

    private final int COD = 0;
    private final int NOME = 1;

    public PrincipioAtivoTableModel(){
        super();
        // The header array must be set here, because getColumnCount in the base class reads its
        // length and would fail with a NullPointerException without it.
        setColumnName(columname);
    }
    
    public PrincipioAtivoTableModel(List<PrincipioAtivo> objs) {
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
        // The row index is not checked here; a bad index fails in the list's get.
        PrincipioAtivo obj = (PrincipioAtivo) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                return obj.getCd_princativo();
            case NOME:
                return obj.getNm_princativo();
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        PrincipioAtivo obj = (PrincipioAtivo) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                obj.setCd_princativo((Integer) aValue);
                break;
            case NOME:
                obj.setNm_princativo((String) aValue);
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }

        // Notifies listeners of the single changed cell after the setter has run.
        fireTableCellUpdated(rowIndex, columnIndex);
        
    }

    @Override
    public void sort(int columnIndex) {
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Returning false means JTable never starts an editor, so edits reach setValueAt only
        // through direct calls.
        return false;        
    }
}
