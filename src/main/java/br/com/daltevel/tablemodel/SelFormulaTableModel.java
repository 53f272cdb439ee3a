/*
 * Shows Formula objects in a four-column, read-only table for choosing a formula: type, code,
 * description and an empty last column. The type cell turns the stored code into a TipoFormula
 * constant, while writes store a raw String. Sorting uses the same first-versus-last test as
 * ReceitaTableModel to choose direction. It reorders the backing list in place, reads the shared
 * column and ordem fields inside its comparator, and fires an update for all rows. The empty
 * column is not sortable.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.Sort;
import br.com.daltevel.enums.TipoFormula;
import br.com.daltevel.model.Formula;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**TableModel para a tabela de Formulas para selecionar
 *
 */

public class SelFormulaTableModel extends PadraoTableModel<Formula>{
	
    /**
     * The last header is blank; its cells always return the empty string, and writes to them
     * change nothing.
     */
    private final String[] columname = {"Tipo", "Código", "Descrição", ""};
    private final int TIPO = 0;
    private final int COD = 1;
    private final int DESC = 2;
    private final int BT_DET = 3;
    //Variaveis para ordenacao 
    private int column;
    private Enum<Sort> ordem;
    
    public SelFormulaTableModel() {
    	super();
        setColumnName(this.columname);
    }
    
    public SelFormulaTableModel(List<Formula> objs) {
        super(objs);
        setColumnName(this.columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            case TIPO:
                return String.class;
            case COD:
                return Integer.class;
            case DESC:
                return String.class;
            case BT_DET:
                return String.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Formula obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case TIPO:
            		// Only the exact code "P" is shown as PESSOAL; any other code, lowercase "p"
            		// included, is shown as SISTEMA.
            		if(obj.getTp_formula().equals("P"))
            		{
            			return TipoFormula.PESSOAL;
            		}
        			return TipoFormula.SISTEMA;
            case COD:
            		return obj.getId_formula();
            case DESC:
            		return obj.getDs_formula();
            case BT_DET:
            		return "";
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Formula obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case TIPO:
            	// aValue must be a String code; passing a TipoFormula constant here would throw
            	// ClassCastException.
            	obj.setTp_formula((String) aValue);
                break;
            case COD:
            	obj.setId_formula((Integer)aValue);
                break;
            case DESC:
            	obj.setDs_formula((String) aValue);
                break;
            // Writes to the blank column change no data but still fire a cell update below.
            case BT_DET:
            	break;
			default:
				throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public void sort(final int columnIndex) {
        if (super.getListObject().isEmpty())
            return;

        this.column = columnIndex;

        //pega o primeiro e o ultimo elemento da lista
        Formula o1 = getListObject().get(0);
        Formula o2 = getListObject().get(getListObject().size()-1);

        //define qual a ordem (maior->menor ou menor->maior)
        switch(columnIndex){
        case TIPO:
            ordem = o1.getTp_formula().compareTo
            		(o2.getTp_formula()) > 0 ? 
            				Sort.CRESCENTE : Sort.DECRESCENTE ;
            break;
        // Example: a first id of 10 and a last id of 3 give 7 > 0, so ordem is CRESCENTE and the
        // list is sorted ascending; the next call then sees 3 and 10 and sorts descending.
        case COD:
            ordem = o1.getId_formula() - o2.getId_formula() > 0 ? 
            		Sort.CRESCENTE : Sort.DECRESCENTE;
            break;
        case DESC:
        		ordem = o1.getDs_formula().compareTo
        				(o2.getDs_formula()) > 0 ?
        						Sort.CRESCENTE : Sort.DECRESCENTE ;
            break;
        // The blank column returns before sorting, leaving both the list and ordem unchanged.
        case BT_DET:
        	return;
        default:
            throw new IndexOutOfBoundsException("columnIndex out of bounds");
    }

        Collections.sort(getListObject(), new Comparator(){
        	
            @Override
            public int compare(Object o1, Object o2) {
            	// Swapping the arguments when ordem is not CRESCENTE reverses each comparison
            	// below, turning the natural ascending order into descending.
            	Formula obj1 = ordem == Sort.CRESCENTE ? (Formula)o1 : (Formula)o2;
            	Formula obj2 = ordem == Sort.CRESCENTE ? (Formula)o2 : (Formula)o1;
                
            	Comparable i1,i2;
                switch(column){
                    case TIPO:
                    	i1 = obj1.getTp_formula();
                    	i2 = obj2.getTp_formula();
                    	return i1.compareTo(i2);
                    case COD:
                		i1 = obj1.getId_formula();
                		i2 = obj2.getId_formula();
                		return i1.compareTo(i2);
                    case DESC:
                		i1 = obj1.getDs_formula();
                		i2 = obj2.getDs_formula();
                		return i1.compareTo(i2);
                    default:
                        throw new IndexOutOfBoundsException("columnIndex out of bounds");
            }
        }
        });
        // Every row may have moved, so all rows are reported as updated.
        fireTableRowsUpdated(0, getRowCount() - 1);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
