/*
 * Adapts a list of Receita objects to a five-column, read-only table: number, emission date as
 * text, professional name, patient name and cancelled flag. Rows come from the list kept by
 * PadraoTableModel. Each cell read or write goes to the Receita at that row index, and the two
 * name columns reach through to its Profissional and Paciente. The column constants serve both as
 * indices into columname and as switch labels, so reordering the header array without renumbering
 * them would show values under the wrong titles. Sorting reorders that same list in place and then
 * tells listeners that every row changed.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.Sort;
import br.com.daltevel.model.Receita;
import br.com.daltevel.tools.UtilDatas;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReceitaTableModel extends PadraoTableModel<Receita>{
    UtilDatas utilData = new UtilDatas();
    private final String[] columname = {"Número", "Data Emissão", "Profissional",
    																					"Paciente", "Cancelada"};
    private final int NUM = 0;
    private final int DT_EMI = 1;
    private final int PROFIS = 2;
    private final int PACIENTE = 3;
    private final int CANC = 4;
    //Variaveis para ordenacao 
    private int column;
    /**
     * Set by sort before Collections.sort runs, because the anonymous comparator reads this field
     * and column rather than taking them as arguments.
     */
    private Enum<Sort> ordem;
    
    public ReceitaTableModel() {
        super();
        setColumnName(this.columname);
    }
    
    public ReceitaTableModel(List<Receita> objs) {
        super(objs);
        setColumnName(this.columname);
    }

    /**
     * The returned classes let the table choose a renderer; for example, Boolean gives the
     * cancelled column a check box. Any index outside 0 to 4 throws IndexOutOfBoundsException.
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            case NUM:
                return Integer.class;
            case DT_EMI:
                return String.class;
            case PROFIS:
                return String.class;
            case PACIENTE:
                return String.class;
            case CANC:
                return Boolean.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }
    
    /**
     * The row index goes straight to the backing list, so it must be below its size. The date is
     * returned as formatted text, not as the timestamp.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Receita obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case NUM:
                return obj.getNr_receita();
            case DT_EMI:
                return utilData.toStringDataHora(obj.getDt_emissao());
            case PROFIS:
                return obj.getProfissional().getNm_profissional();
            case PACIENTE:
                return obj.getPaciente().getNm_paciente();
            case CANC:
                return obj.getIn_cancelado();
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    /**
     * Casts aValue to the type getColumnClass reports for that column, and any other type throws
     * ClassCastException. The name columns write into the linked Profissional or Paciente rather
     * than into the Receita. One cell update is fired at the end.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Receita obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case NUM:
                obj.setNr_receita((Integer)aValue);
                break;
            case DT_EMI:
                obj.setDt_emissao(utilData.toTimestamp((String)aValue));
                break;
            case PROFIS:
                obj.getProfissional().setNm_profissional((String)aValue);
                break;
            case PACIENTE:
                obj.getPaciente().setNm_paciente((String)aValue);
                break;
            case CANC:
                obj.setIn_cancelado((Boolean)aValue);
                break;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    /**
     * Direction comes from comparing the first and last rows on the chosen column, so repeated
     * calls flip the order. On Número, a first value of 5 and a last of 2 give 5 - 2 = 3 > 0, so
     * ordem is CRESCENTE and the list becomes ascending. Called again, first 2 and last 5 give -3,
     * so ordem is DECRESCENTE and the list turns descending.
     */
    @Override
    public void sort(final int columnIndex) {
        // An empty list has no first or last element to inspect, so nothing is sorted or fired.
        if (super.getListObject().isEmpty())
            return;

        // Stored in a field so the comparator below can read it.
        this.column = columnIndex;

        //pega o primeiro e o ultimo elemento da lista
        Receita o1 = getListObject().get(0);
        Receita o2 = getListObject().get(getListObject().size()-1);

        //define qual a ordem (maior->menor ou menor->maior)
        switch(columnIndex){
            case NUM:
                ordem = o1.getNr_receita() - o2.getNr_receita() > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE ;
                break;
            // Dates are compared by their formatted strings, so the order follows the text form
            // produced by UtilDatas, not the timestamps themselves.
            case DT_EMI:
                ordem = utilData.toStringDataHora
                        (o1.getDt_emissao()).compareTo
                        (utilData.toStringDataHora
                        (o2.getDt_emissao())) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            case PROFIS:
                ordem = o1.getProfissional().getNm_profissional().compareTo
                        (o2.getProfissional().getNm_profissional()) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            case PACIENTE:
                ordem = o1.getPaciente().getNm_paciente().compareTo
                        (o2.getPaciente().getNm_paciente()) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE;
                break;
            // The cancelled column is not sorted; the method returns without reordering or firing
            // an event.
            case CANC:
                return;
            default:
                throw new IndexOutOfBoundsException("columnIndex out of bounds");
        }

        Collections.sort(getListObject(), new Comparator(){
            @Override
            public int compare(Object o1, Object o2) {
                // When ordem is not CRESCENTE the two arguments are swapped, which reverses every
                // comparison below and gives a descending sort.
                Receita obj1 = ordem == Sort.CRESCENTE ? (Receita)o1 : (Receita)o2;
                Receita obj2 = ordem == Sort.CRESCENTE ? (Receita)o2 : (Receita)o1;

                switch(column){
                    case NUM:
                        Comparable i1 = obj1.getNr_receita();
                        Comparable i2 = obj2.getNr_receita();
                        return i1.compareTo(i2);
                    case DT_EMI:
                        i1 = utilData.toStringDataHora
                                (obj1.getDt_emissao());
                        i2 = utilData.toStringDataHora
                                (obj2.getDt_emissao());
                        return i1.compareTo(i2);
                    case PROFIS:
                        i1 = obj1.getProfissional().getNm_profissional();
                        i2 = obj2.getProfissional().getNm_profissional();
                        return i1.compareTo(i2);
                    case PACIENTE:
                        i1 = obj1.getPaciente().getNm_paciente();
                        i2 = obj2.getPaciente().getNm_paciente();
                        return i1.compareTo(i2);
                    default:
                        throw new IndexOutOfBoundsException("columnIndex out of bounds");
                }
            }
        });
        // Sorting can move any row, so the whole range from 0 to the last row is reported as
        // updated.
        fireTableRowsUpdated(0, getRowCount() - 1);
    }

    /**
     * Every cell is read-only in the table; values change only through setValueAt calls made in
     * code.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
