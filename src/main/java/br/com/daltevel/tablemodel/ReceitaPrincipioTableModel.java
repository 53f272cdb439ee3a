/*
 * Lists the active ingredients of a recipe in a Swing table with code, name, quantity, standard
 * unit and a remove-button column. Cell reads and writes go through each row's getPrincAtivo() or
 * its own quantity and unit fields. Conversion or cast failures leave the field null rather than
 * throwing. The sort method toggles direction by comparing the first and last rows, records the
 * column and direction in fields, and has the comparator reorder the base list in place. Empty
 * codes and unit descriptions are handled in both choosing the direction and comparing. Only
 * quantity and unit can be edited, and only on rows whose ingredient object is present.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.Sort;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.ReceitaPrincipioAtivo;
import br.com.daltevel.model.UnidadePadrao;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReceitaPrincipioTableModel extends PadraoTableModel<ReceitaPrincipioAtivo> {

    private final String[] columname = {"Código", "Princípio", "Quantidade", "Unidade Padrão", ""};

    private final int COD = 0;
    private final int NOME = 1;
    private final int QTDE = 2;
    private final int UNIDP = 3;
    private final int BT_REM = 4;

    /**
     * Written by sort before Collections.sort so the anonymous comparator can read the chosen
     * column and direction.
     */
    private int column;
    private Enum<Sort> ordem;

    public ReceitaPrincipioTableModel() {
        super();
        setColumnName(columname);
    }

    public ReceitaPrincipioTableModel(List<ReceitaPrincipioAtivo> objs) {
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
            case QTDE:
                return BigDecimal.class;
            case UNIDP:
                return UnidadePadrao.class;
            case BT_REM:
                return String.class;
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        ReceitaPrincipioAtivo obj = (ReceitaPrincipioAtivo) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                // Caso principio não tenha Id
                try {
                    // The code is shown as text; a missing code makes toString throw
                    // NullPointerException, which is caught and shown as an empty string.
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
                return "";
        }
        throw new IndexOutOfBoundsException("coluna não encontrada.");
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        ReceitaPrincipioAtivo obj = (ReceitaPrincipioAtivo) getListObject().get(rowIndex);

        switch (columnIndex) {
            case COD:
                // The value is expected as text, the same form getValueAt returns for this column.
                String valor = (String) aValue;
                // Caso principio não tenha Id
                try {
                    // Text that is not a number, such as "12a", raises NumberFormatException and
                    // the code is set to null instead.
                    obj.getPrincAtivo().setCd_princativo(Integer.valueOf(valor));
                } catch (NullPointerException | NumberFormatException npe) {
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
                obj.setQt_princativo((BigDecimal) aValue);
                break;
            case UNIDP:
                try {
                    // A value that is not a UnidadePadrao, such as typed text, raises
                    // ClassCastException and the unit is set to null.
                    obj.setUnidPadrao((UnidadePadrao) aValue);
                } catch (NullPointerException | ClassCastException e) {
                    // Caso o valor digitado não seja uma UnidadePadrao, a unidade fica nula
                    obj.setUnidPadrao(null);
                }
                break;
            case BT_REM:
                // The remove-button column holds no data, so writes are ignored apart from the
                // event below.
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }

        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public void sort(int columnIndex) {

        // Returning on an empty list also ensures the first and last rows read below exist.
        if (super.getListObject().isEmpty()) {
            return;
        }

        column = columnIndex; // Faz uma cópia da coluna

        // The first and last rows decide the direction: if the first is larger, the list is sorted
        // ascending, otherwise descending, so repeated calls alternate.
        ReceitaPrincipioAtivo o1 = (ReceitaPrincipioAtivo) getListObject().get(0);
        ReceitaPrincipioAtivo o2 = (ReceitaPrincipioAtivo) getListObject().get(getListObject().size() - 1);

        switch (columnIndex) {

            case COD:
                Integer c1 = o1.getPrincAtivo().getCd_princativo();
                Integer c2 = o2.getPrincAtivo().getCd_princativo();
                // Nulls are handled before subtracting: with a last code of null, a non-null first
                // gives CRESCENTE; a null first, e.g. null and 5, gives DECRESCENTE; 8 and 5 give
                // 3 > 0, CRESCENTE.
                ordem = (c2 == null ? c1 != null : c1 != null && (c1 - c2) > 0)
                        ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            case NOME:
                ordem = (o1.getPrincAtivo().getNm_princativo().compareTo(o2.getPrincAtivo().getNm_princativo()) > 0)
                        ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;

            case QTDE:
                // BigDecimal.compareTo returns -1, 0 or 1, so 2.5 minus 1.0 gives 1.5, which
                // compares as 1 and selects CRESCENTE.
                ordem = (o1.getQt_princativo().subtract(o2.getQt_princativo()).compareTo(BigDecimal.ZERO) == 1)
                        ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;

            case UNIDP:
                // Para evitar NullPointer ao ordenar
                if (o1.getUnidPadrao() == null || o1.getUnidPadrao().getDs_unidpad() == null) {
                    ordem = Sort.CRESCENTE;
                } else if (o2.getUnidPadrao() == null || o2.getUnidPadrao().getDs_unidpad() == null) {
                    ordem = Sort.CRESCENTE;
                } else {
                    ordem = (o1.getUnidPadrao().getDs_unidpad().compareTo(o2.getUnidPadrao().getDs_unidpad()) > 0)
                            ? Sort.CRESCENTE : Sort.DECRESCENTE;
                }
                break;
            case BT_REM:
                return;
            default:
                throw new IndexOutOfBoundsException(
                        "columnIndex out of bounds");
        }

        // The comparator reorders the base class's own row list in place, so the model's rows
        // change order.
        Collections.sort(getListObject(), new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {

                // Swapping the arguments for DECRESCENTE reverses each comparison.
                ReceitaPrincipioAtivo obj1 = (ReceitaPrincipioAtivo) (ordem == Sort.CRESCENTE ? o1 : o2);
                ReceitaPrincipioAtivo obj2 = (ReceitaPrincipioAtivo) (ordem == Sort.CRESCENTE ? o2 : o1);

                switch (column) {
                    case COD:
                        Comparable i1 = obj1.getPrincAtivo().getCd_princativo();
                        Comparable i2 = obj2.getPrincAtivo().getCd_princativo();
                        // A null code counts as 0 and a present one as 1, so null against 5 gives
                        // -1 and null codes come first in ascending order; two nulls are equal.
                        if (i1 == null || i2 == null) {
                            return (i1 == null ? 0 : 1) - (i2 == null ? 0 : 1);
                        }

                        return i1.compareTo(i2);

                    case NOME:
                        Comparable j1 = obj1.getPrincAtivo().getNm_princativo();
                        Comparable j2 = obj2.getPrincAtivo().getNm_princativo();
                        return j1.compareTo(j2);

                    case QTDE:
                        Comparable d1 = obj1.getQt_princativo();
                        Comparable d2 = obj2.getQt_princativo();

                        return d1.compareTo(d2);

                    case UNIDP:

                        // Usa "" quando a descrição da unidade for nula
                        Comparable k1;
                        // A missing unit or description compares as the empty string, so such rows
                        // sort before named units when ascending.
                        if (obj1.getUnidPadrao() == null || obj1.getUnidPadrao().getDs_unidpad() == null) {
                            k1 = "";
                        } else {
                            k1 = obj1.getUnidPadrao().getDs_unidpad();
                        }

                        Comparable k2;
                        if (obj2.getUnidPadrao() == null || obj2.getUnidPadrao().getDs_unidpad() == null) {
                            k2 = "";
                        } else {
                            k2 = obj2.getUnidPadrao().getDs_unidpad();
                        }

                        return k1.compareTo(k2);

                    default:
                        throw new IndexOutOfBoundsException(
                                "columnIndex out of bounds");
                }
            }
        });

        // The list is non-empty here, so the range covers every row and the whole table repaints
        // in its new order.
        fireTableRowsUpdated(0, getRowCount() - 1); // atualiza tabela
    }

    /**
     * Returna True ou false, sobre a possibilidade de editar uma celula.
     *
     * @param rowIndex
     * @param columnIndex
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        ReceitaPrincipioAtivo obj = (ReceitaPrincipioAtivo) getListObject().get(rowIndex);

        // The instanceof test is false for null, so rows without an ingredient object stay
        // read-only, and on other rows only quantity and unit accept edits.
        if (obj.getPrincAtivo() instanceof PrincipioAtivo) {
            switch (columnIndex) {
                case QTDE:
                    return true;
                case UNIDP:
                    return true;
            }
        }
        return false;

    }
}
