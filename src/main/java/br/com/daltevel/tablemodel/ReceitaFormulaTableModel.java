/*
 * Lists the formulas attached to a recipe in a Swing table whose type, code and description cells
 * are read through each row's getFormula(). Columns 3 and 4 have empty headers, always show empty
 * text and ignore writes. They are presumably drawn as edit and remove buttons by a renderer. The
 * sort method compares the first and last rows to decide a direction, then reorders the base list
 * in place with a comparator that reads the column and ordem fields. Calling it again on the same
 * column reverses the order.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.Sort;
import br.com.daltevel.enums.TipoFormula;
import br.com.daltevel.model.ReceitaFormula;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Modelo de tabela de Formula
 */
public class ReceitaFormulaTableModel extends PadraoTableModel<ReceitaFormula> {

    private final String[] columname = {"Tipo","Código", "Descrição", "", ""};

    private final int TIPO = 0;
    private final int COD = 1;
    private final int DESC = 2;
    private final int BT_EDIT = 3;
    private final int BT_REM = 4;

    /**
     * Both are set by sort before Collections.sort runs, because the anonymous comparator reads
     * them on every comparison.
     */
    private int column;
    private Enum<Sort> ordem;

    public ReceitaFormulaTableModel() {
        super();
        setColumnName(columname);
    }

    public ReceitaFormulaTableModel(List<ReceitaFormula> objs) {
        super(objs);
        setColumnName(columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case TIPO:
                return String.class;
            case COD:
                return Integer.class;
            case DESC:
                return String.class;
            case BT_EDIT:
                return String.class;
            case BT_REM:
                return String.class;
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        ReceitaFormula obj = (ReceitaFormula) getListObject().get(rowIndex);

        switch (columnIndex) {
            case TIPO:
                // A tp_formula of "P" shows as TipoFormula.PESSOAL; any other value shows as
                // SISTEMA.
                if (obj.getFormula().getTp_formula().equals("P")) {
                    return TipoFormula.PESSOAL;
                }
                else {
                    return TipoFormula.SISTEMA;
                }
            case COD:
                return obj.getFormula().getId_formula();
            case DESC:
                return obj.getFormula().getDs_formula();
            case BT_EDIT:
                // Button columns carry no data, just empty text.
                return "";
            case BT_REM:
                return "";
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        ReceitaFormula obj = (ReceitaFormula) getListObject().get(rowIndex);

        switch (columnIndex) {
            case TIPO:
                obj.getFormula().setTp_formula((String) aValue);
                break;
            case COD:
                obj.getFormula().setId_formula((Integer) aValue);
                break;
            case DESC:
                obj.getFormula().setDs_formula((String) aValue);
                break;
            // Writes to the button columns change nothing, but the cell update event is still
            // fired below.
            case BT_EDIT:
                break;
            case BT_REM:
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }

        fireTableCellUpdated(rowIndex, columnIndex);

    }

    /**
     * Retorna True ou false, sobre a possibilidade de editar uma celula.
     *
     * @param rowIndex
     * @param columnIndex
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;

    }

    @Override
    public void sort(int columnIndex) {

        // Returning on an empty list also guarantees that get(0) and the last-index lookup below
        // have a row to read.
        if (super.getListObject().isEmpty()) {
            return;
        }

        column = columnIndex; // Faz uma cópia da coluna

        // The first and last rows stand in for the current order: if the first is larger the list
        // is taken as descending and gets sorted ascending, otherwise descending.
        ReceitaFormula o1 = (ReceitaFormula) getListObject().get(0);
        ReceitaFormula o2 = (ReceitaFormula) getListObject().get(getListObject().size() - 1);

        switch (columnIndex) {
            case TIPO:
                ordem = (o1.getFormula().getTp_formula().compareTo(o2.getFormula().getTp_formula()) > 0)
                        ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            case COD:
                // For example, a first id of 7 and a last of 3 give 4 > 0, so CRESCENTE and an
                // ascending sort; the next call sees 3 then 7 and sorts descending.
                ordem = ((o1.getFormula().getId_formula() - o2.getFormula().getId_formula()) > 0)
                        ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            case DESC:
                ordem = (o1.getFormula().getDs_formula().compareTo(o2.getFormula().getDs_formula()) > 0)
                        ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            // Button columns cannot be sorted; the method returns without reordering or firing an
            // event.
            case BT_EDIT:
                return;
            case BT_REM:
                return;
            default:
                throw new IndexOutOfBoundsException(
                        "columnIndex out of bounds");
        }

        // Sorts the list returned by getListObject, which is the base class's own row list, so the
        // model's row order changes directly.
        Collections.sort(getListObject(), new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {

                // For DECRESCENTE the two arguments are swapped, which reverses every comparison
                // without a second comparator.
                ReceitaFormula obj1 = (ReceitaFormula) (ordem == Sort.CRESCENTE ? o1 : o2);
                ReceitaFormula obj2 = (ReceitaFormula) (ordem == Sort.CRESCENTE ? o2 : o1);

                switch (column) {
                    case TIPO:
                        Comparable t1 = obj1.getFormula().getTp_formula();
                        Comparable t2 = obj2.getFormula().getTp_formula();

                        return t1.compareTo(t2);

                    case COD:
                        Comparable i1 = obj1.getFormula().getId_formula();
                        Comparable i2 = obj2.getFormula().getId_formula();
                        
                        return i1.compareTo(i2);
                        
                    case DESC:
                        Comparable j1 = obj1.getFormula().getDs_formula();
                        Comparable j2 = obj2.getFormula().getDs_formula();
                        
                        return j1.compareTo(j2);
                        
                    default:
                        throw new IndexOutOfBoundsException(
                                "columnIndex out of bounds");
                }
            }
        });
        // The list is non-empty here, so 0 to getRowCount() - 1 covers every row and the table
        // repaints them all.
        fireTableRowsUpdated(0, getRowCount() - 1);
    }
}
