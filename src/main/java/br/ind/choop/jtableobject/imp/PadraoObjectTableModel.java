/*
 * Serves as a Swing table model for a list of objects of one class, with each column defined by a
 * Column that names a field, an optional getter, a format and an editable flag. Cell values are
 * read by reflection through each column's getter and then passed to formata, which turns them
 * into display strings through JTableUtils. getColumnClass looks up the field's type and stores it
 * on the Column, and formata later uses that stored type to choose between its Timestamp and Date
 * branches. The row list is changed only by the add, set, remove, clear and sort methods, and each
 * one fires the matching table event so that views repaint.
 */
package br.ind.choop.jtableobject.imp;

import br.ind.choop.jtableobject.tipos.Column;
import br.ind.choop.jtableobject.tipos.Format;
import br.ind.choop.jtableobject.tipos.Sort;
import br.ind.choop.jtableobject.utils.JTableUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/* *
 * Classe genérica de model extende de AbstractTableModel,
 * a ideia é pega qualquer classe com jtable
 *
 * Os valores das colunas são lidos dos objetos por reflexão,
 * pelo getter de cada coluna, e formatados conforme o Format
 * da coluna; sem formatação o valor é retornado como Object
 */
public class PadraoObjectTableModel<T> extends AbstractTableModel {

    /**
     * Backing rows in display order. The list constructor and getList share this list with the
     * caller, while setList stores a copy.
     */
    private List<T> linhas = new ArrayList<T>();
    private final Column[] columns;
    private final Class classe;
    /**
     * Direction picked by the most recent sort, which the comparator reads.
     */
    private Enum<Sort> ordem;
    /**
     * Always this model; the anonymous comparator in sort uses it to call metodoGet.
     */
    private PadraoObjectTableModel padraoObjectTableModel;
    /**
     * Column index of the most recent sort, kept in a field so the comparator can read it.
     */
    private int column;

    /**
     * @param classe  Classe que vai representar o objeto com o model
     * @param columns Colunas para o model
     */
    public PadraoObjectTableModel(Class classe, Column... columns) {
        this.classe = classe;
        this.columns = columns;
        padraoObjectTableModel = this;
    }

    /**
     * @param objs    Lista de objetos para o model
     * @param classe  Classe que vai representar o objeto com o model
     * @param columns Colunas para o model
     */
    public PadraoObjectTableModel(List objs, Class classe, Column... columns) {
        linhas = objs;
        this.columns = columns;
        this.classe = classe;
        padraoObjectTableModel = this;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // The type is looked up once and cached; any column with a format other than NULL is shown
        // as String, because formata turns its value into text.
        if (columns[columnIndex].getTipoColumn() != null) {
            if (columns[columnIndex].getFormatacao() != Format.NULL) {
                return String.class;
            }
            return columns[columnIndex].getTipoColumn();
        }
        // Walks up the superclasses so that inherited fields are found too; the first declared
        // field whose name matches wins.
        for (Class<?> c = classe; c != null; c = c.getSuperclass()) {
            for (Field atributo : c.getDeclaredFields()) {
                if (columns[columnIndex].getField().equals(atributo.getName())) {
                    columns[columnIndex].setTipoColumn(atributo.getType());
                    if (columns[columnIndex].getFormatacao() != Format.NULL) {
                        return String.class;
                    }
                    return atributo.getType();
                }
            }
        }
        // Also thrown when getField() names no field in the class hierarchy, not only for a bad
        // index.
        throw new IndexOutOfBoundsException("Não foi encontrado na classe " + classe.toString() + " o field " + columns[columnIndex].getField());
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object obj = linhas.get(rowIndex);
        try {
            // A column with no format is treated as Format.NULL, so the getter's raw value is
            // returned.
            Format formatacao = (columns[columnIndex].getFormatacao() == null ? Format.NULL : columns[columnIndex].getFormatacao());
            return formata(obj.getClass().getMethod(metodoGet(columnIndex)).invoke(obj), formatacao, columnIndex);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            // Reflection failures, such as a missing getter, are logged and the cell shows null
            // instead of throwing into the Swing paint code.
            Logger.getLogger(PadraoObjectTableModel.class.getName()).log(Level.SEVERE, null, ex);

        }
        return null;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only fires the update event; aValue is not written to the row object here, so an editor
        // must change the object by other means.
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    /**
     * @param coluna Indice da coluna para ordenar
     */
    public void sort(int coluna) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        if (linhas.isEmpty()) {
            return;
        }
        // The direction comes from comparing the first row with the last one. For example, first 5
        // and last 2 give CRESCENTE (ascending); first 2 and last 5, or two equal values, give
        // DECRESCENTE. Calling sort again on the same column therefore reverses the order.
        Object o1 = linhas.get(0);
        Object o2 = linhas.get(linhas.size() - 1);
        column = coluna;

        // The getter's return value must implement Comparable, otherwise a ClassCastException is
        // thrown here before any sorting.
        Comparable c1 = (Comparable) o1.getClass().getMethod(metodoGet(coluna)).invoke(o1);
        Comparable c2 = (Comparable) o2.getClass().getMethod(metodoGet(coluna)).invoke(o2);
        ordem = (c1 != null && (c2 == null || c1.compareTo(c2) > 0)) ? Sort.CRESCENTE : Sort.DECRESCENTE;
        Collections.sort(linhas, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Descending order is done by swapping the two arguments rather than by negating
                // the result.
                Object obj1 = (ordem == Sort.CRESCENTE ? o1 : o2);
                Object obj2 = (ordem == Sort.CRESCENTE ? o2 : o1);
                Comparable i1 = null, i2 = null;
                try {
                    i1 = (Comparable) obj1.getClass().getMethod(padraoObjectTableModel.metodoGet(column)).invoke(obj1);
                    i2 = (Comparable) obj2.getClass().getMethod(padraoObjectTableModel.metodoGet(column)).invoke(obj2);


                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                    // If a getter fails, the failing value stays null and is ordered like a null
                    // value instead of stopping the sort.
                    Logger.getLogger(PadraoObjectTableModel.class.getName()).log(Level.SEVERE, null, ex);
                }
                if (i1 == null || i2 == null) {
                    // A null value sorts before a non-null one in ascending order and after it in
                    // descending order, because the arguments were swapped.
                    return (i1 == null ? (i2 == null ? 0 : -1) : 1);
                }
                return i1.compareTo(i2);
            }
        });
        // Fires an update for every row, which on an empty list would be the range 0 to -1; an
        // empty list has already returned early, so that range is never sent.
        fireTableRowsUpdated(0, getRowCount() - 1);
    }

    @Override
    public int getRowCount() {
        return linhas.size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column].getColumnName();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columns[columnIndex].isIsCellEditable();
    }

    /**
     * @param indiceLinha Indice da linah para adicionar
     * @param obj         Objeto referente ao indice da linha
     */
    public void setObject(int indiceLinha, T obj) {
        // Inserts at the index and shifts later rows down; it does not replace, and the index must
        // lie in 0..size.
        linhas.add(indiceLinha, obj);
        fireTableRowsInserted(indiceLinha, indiceLinha);
    }

    /**
     * @param obj Objeto a ser adicionado
     */
    public void setObject(T obj) {
        // Looks for an existing row with indexOf, which uses equals(); a row that compares equal
        // is replaced in place, otherwise the object is appended.
        int indiceLinha = linhas.indexOf(obj);
        if (indiceLinha == -1) {
            addObject(obj);
        } else {
            linhas.set(indiceLinha, obj);
            fireTableRowsUpdated(indiceLinha, indiceLinha);
        }
    }

    /**
     * @param obj Adicionar objeto a última linha
     */
    public void addObject(T obj) {
        linhas.add(obj);
        int ultimoIndice = getRowCount() - 1;
        fireTableRowsInserted(ultimoIndice, ultimoIndice);
    }

    /**
     * @param indiceLinha Indice da linha para pegar o objeto
     * @return Objeto
     */
    public T getObject(int indiceLinha) {
        return linhas.get(indiceLinha);
    }

    /**
     * @param objs Lista a ser adicionada as linhas
     */
    public void addList(List<T> objs) {
        // The start index is taken before adding. For example, with 3 rows, adding 2 objects
        // reports rows 3 to 4 as inserted; an empty list fires no event.
        int indice = getRowCount();
        linhas.addAll(objs);
        if (!objs.isEmpty()) {
            fireTableRowsInserted(indice, indice + objs.size() - 1);
        }
    }

    /**
     * @param objs Lista para setar tabela
     */
    public void setList(List<T> objs) {
        linhas = new ArrayList<>(objs);
        fireTableDataChanged();
    }

    /**
     * @return retorna a Lista da tabela
     */
    public List<T> getList() {
        // Returns the live backing list; changing it directly fires no table event, so call
        // refresh() afterwards.
        return linhas;
    }

    /**
     * @param indiceLinha Indice da linha para remover
     */
    public void remove(int indiceLinha) {
        linhas.remove(indiceLinha);
        fireTableRowsDeleted(indiceLinha, indiceLinha);
    }

    /**
     * Limpar todos os dados da tabela.
     */
    public void clear() {
        linhas.clear();
        fireTableDataChanged();
    }

    public void refresh() {
        fireTableDataChanged();
    }

    public String metodoGet(int columnIndex) {
        // Uses the column's explicit getter name when one is set; when it is empty, builds "get"
        // plus the field name with its first character upper-cased, so field "valor" gives
        // "getValor".
        return (("".equals(columns[columnIndex].getMetodoGet())) ? "get" + columns[columnIndex].getField().replaceFirst(columns[columnIndex].getField().substring(0, 1), columns[columnIndex].getField().substring(0, 1).toUpperCase()) : columns[columnIndex].getMetodoGet());
    }

    private Object formata(Object obj, Format formatacao, int columIndex) {
        if (formatacao == Format.NULL) {
            return obj;
        } else if (formatacao == Format.DATA) {
            // The Timestamp overload is used only when the column type stored by getColumnClass is
            // Timestamp; otherwise the value is passed as a Date.
            if (Timestamp.class == columns[columIndex].getTipoColumn()) {
                return JTableUtils.dateToString((Timestamp) obj);
            }
            return JTableUtils.dateToString((Date) obj);
        } else if (formatacao == Format.DATA_HORA) {
            if (Timestamp.class == columns[columIndex].getTipoColumn()) {
                return JTableUtils.toStringDataHora((Timestamp) obj);
            }
            return JTableUtils.toStringDataHora((Date) obj);
        } else if (obj == null) {
            return null;
        } else if (formatacao == Format.DOUBLE) {
            // Numeric formats parse toString() through Double.valueOf, so any value whose text is
            // a valid double works; for example, Integer 7 becomes 7.0 before formatting with 0
            // decimals.
            return JTableUtils.formataNumero(0, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_UM_DECIMAL) {
            return JTableUtils.formataNumero(1, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_DOIS_DECIMAL) {
            return JTableUtils.formataNumero(2, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_TRES_DECIMAL) {
            return JTableUtils.formataNumero(3, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_QUATRO_DECIMAL) {
            return JTableUtils.formataNumero(4, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_CINCO_DECIMAL) {
            return JTableUtils.formataNumero(5, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_SEIS_DECIMAL) {
            return JTableUtils.formataNumero(6, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.DOUBLE_MONETARIO) {
            return JTableUtils.formataNumeroMonetario(Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL) {
            return JTableUtils.formataNumeroPecentual(Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL_UM_DECIMAL) {
            return JTableUtils.formataNumeroPecentual(1, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL_DOIS_DECIMAL) {
            return JTableUtils.formataNumeroPecentual(2, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL_TRES_DECIMAL) {
            return JTableUtils.formataNumeroPecentual(3, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL_QUATRO_DECIMAL) {
            return JTableUtils.formataNumeroPecentual(4, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL_CINCO_DECIMAL) {
            return JTableUtils.formataNumeroPecentual(5, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.PERCENTUAL_SEIS_DECIMAL) {
            return JTableUtils.formataNumeroPecentual(6, Double.valueOf(obj.toString()));
        } else if (formatacao == Format.TELEFONE) {
            return JTableUtils.formataTelefone(obj.toString());
        } else if (formatacao == Format.CPFCNPJ) {
            return JTableUtils.formataCpfCnpj(obj.toString());
        } else if (formatacao == Format.CEP) {
            return JTableUtils.formataCep(obj.toString());
        } else {
            // A format that matches none of the branches above shows the cell as null.
            return null;
        }
    }

}
