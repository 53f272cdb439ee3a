/*
 * Read-only table model over the references of an active ingredient, in three text columns:
 * identification, hyperlink text and observation. sort does nothing. setValueAt casts the value to
 * String and stores it, calls the setter again with an empty string if the first call throws
 * NullPointerException, and fires a cell update.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.model.ReferenciaPrincipioAtivo;

import java.util.List;

public class CadReferenciaPrincipioConsultaTableModel
        extends PadraoTableModel<ReferenciaPrincipioAtivo> {

    /**
     * Headers in the order of the IDENT, HYPER and OBS constants.
     */
    private final String[] columname = {"Identificação", "Hyperlink", "Observação"};
    private final int IDENT = 0;
    private final int HYPER = 1;
    private final int OBS = 2;

    public CadReferenciaPrincipioConsultaTableModel() {
        super();
        setColumnName(columname);
    }

    public CadReferenciaPrincipioConsultaTableModel(List<ReferenciaPrincipioAtivo> objs) {
        super(objs);
        setColumnName(columname);

    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // All three columns are text, so every renderer receives a String or null.
        switch (columnIndex) {
            case IDENT:
                return String.class;
            case HYPER:
                return String.class;
            case OBS:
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
                // The Hyperlink column reads ds_referencia.
                return obj.getDs_referencia();
            case OBS:
                return obj.getDs_observacao();
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        ReferenciaPrincipioAtivo obj = getListObject().get(rowIndex);
        switch (columnIndex) {
            case IDENT:
                try {
                    // A value that is not a String fails the cast with ClassCastException, which
                    // the catch below does not cover.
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
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
        // Fired after every known column, even when the stored value did not change.
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public void sort(int columnIndex) {
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
                // No cell is editable, so the values change only through direct calls to
                // setValueAt.
                return false;
    }
}
