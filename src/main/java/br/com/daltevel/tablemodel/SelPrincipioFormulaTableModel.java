/*
 * Lists the PrincipioFormula entries of a formula, with a check box on each row for picking which
 * active principles to keep. Only the selection column is editable; the others show the principle
 * name, quantity, standard unit and an empty trailing column. The selection flag lives on each
 * PrincipioFormula, so headerSelectAll, selecionaTodos and getSelecionados all walk the same
 * backing list that the table shows and that sort reorders. sort chooses direction from the first
 * and last rows and keeps column and ordem in fields that its comparator reads.
 */
package br.com.daltevel.tablemodel;

import br.com.daltevel.enums.Sort;
import br.com.daltevel.model.PrincipioFormula;
import br.com.daltevel.model.UnidadePadrao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**TableModel para selecionar os principios ativos de uma formula
 *
 */

public class SelPrincipioFormulaTableModel extends PadraoTableModel<PrincipioFormula>{
	
    private final String[] columname = {"Selecione","Princípio Ativo", "Quantidade", "Unid. Padrão", ""};
    private final int SEL = 0;
    private final int PRINCIPIO = 1;
    private final int QTDE = 2;
    private final int UNDPAD = 3;
    private final int DETALHE = 4;
    /**
     * Holds the state that headerSelectAll moves away from. It starts TRUE, so the first call
     * clears every row and the second marks them all; selecionaTodos does not update it.
     */
    private boolean seleciona = Boolean.TRUE;	//controle para selecionar ou nao o header
    //Variaveis para ordenacao 
    private int column;
    private Enum<Sort> ordem;
    
    public SelPrincipioFormulaTableModel() {
    	super();
        setColumnName(this.columname);
    }
    
    public SelPrincipioFormulaTableModel(List<PrincipioFormula> objs) {
        super(objs);
        setColumnName(this.columname);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            case SEL:
                return Boolean.class;
            case PRINCIPIO:
                return String.class;
            case QTDE:
                return BigDecimal.class;
            case UNDPAD:
                return UnidadePadrao.class;
		case DETALHE:
			 return String.class;
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        PrincipioFormula obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case SEL:
                return obj.getSelecionado();
            case PRINCIPIO:
            		return obj.getPrincAtivo().getNm_princativo();
            case QTDE:
            		return obj.getQt_princativo();
            case UNDPAD:
            	// A missing unit, or one with no code, is shown as an empty string instead of the
            	// UnidadePadrao object.
            	if(obj.getUnidPadrao() == null || obj.getUnidPadrao().getCd_unidpad() == null)
            		return "";
            	return obj.getUnidPadrao();
            case DETALHE:
            		return "";
            default:
                throw new IndexOutOfBoundsException("coluna não encontrada.");
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        PrincipioFormula obj = getListObject().get(rowIndex);
        switch (columnIndex){
            case SEL:
            	// Assigns the field directly, while the bulk methods below go through
            	// setSelecionado.
            	obj.selecionado = (Boolean)aValue;
                break;
            case PRINCIPIO:
            	try {
            		obj.getPrincAtivo().setNm_princativo((String)aValue);
            	}
            	catch (NullPointerException npe) {
            		obj.getPrincAtivo().setNm_princativo("");
            	}
            	break;
            case QTDE:
            	obj.setQt_princativo((BigDecimal)aValue);
                break;
            case UNDPAD:
            	// A value that is not a UnidadePadrao, such as the empty string getValueAt returns
            	// for a missing unit, throws ClassCastException and clears the unit to null
            	// instead.
            	try {
            		obj.setUnidPadrao((UnidadePadrao)aValue);
            		break;
            	}
            	catch (NullPointerException|ClassCastException e) {
            		obj.setUnidPadrao(null);
            		break;
            	}
            case DETALHE:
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
        PrincipioFormula o1 = getListObject().get(0);
        PrincipioFormula o2 = getListObject().get(getListObject().size()-1);

        //define qual a ordem (maior->menor ou menor->maior)
        switch(columnIndex){
        // The check-box column is not sorted; the method returns without changes.
        case SEL:
        	return;
        case PRINCIPIO:
            ordem = o1.getPrincAtivo().getNm_princativo().compareTo
            		(o2.getPrincAtivo().getNm_princativo()) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE ;
            break;
        // BigDecimal.compareTo returns -1, 0 or 1, so == 1 means the first quantity is larger.
        // Example: 2.5 first and 1.0 last leave 1.5, so the list becomes ascending.
        case QTDE:
            ordem = o1.getQt_princativo().subtract(o2.getQt_princativo()).compareTo
            		(BigDecimal.ZERO) == 1 ? Sort.CRESCENTE : Sort.DECRESCENTE;
            break;
        case UNDPAD:
        	// When both ends have a unit description, the two strings are compared. If either end
        	// lacks a unit or a description, the exception lands in the catch, which sets
        	// ascending order.
        	try {
        		ordem = o1.getUnidPadrao().getDs_unidpad().compareTo
                		(o2.getUnidPadrao().getDs_unidpad()) > 0 ? Sort.CRESCENTE : Sort.DECRESCENTE ;
        		break;
        	}
        	catch (NullPointerException e) {
        		if(o1.getUnidPadrao() == null || o1.getUnidPadrao().getDs_unidpad() == null)
        			ordem = Sort.CRESCENTE;
        		else if (o2.getUnidPadrao() == null || o2.getUnidPadrao().getDs_unidpad() == null)
        			ordem = Sort.CRESCENTE;
        		break;
        	}
        // No direction is chosen here, so ordem keeps its value from the previous sort. Before any
        // sort it is null, which the comparator treats as descending, and the rows are ordered by
        // principle name.
        case DETALHE:
        	break;
        default:
            throw new IndexOutOfBoundsException("columnIndex out of bounds");
    }

        Collections.sort(getListObject(), new Comparator(){
        	
            @Override
            public int compare(Object o1, Object o2) {
            	PrincipioFormula obj1 = ordem == Sort.CRESCENTE ? (PrincipioFormula)o1 : (PrincipioFormula)o2;
            	PrincipioFormula obj2 = ordem == Sort.CRESCENTE ? (PrincipioFormula)o2 : (PrincipioFormula)o1;
                
            	Comparable i1,i2;
                switch(column){
                    case PRINCIPIO:
                    	i1 = obj1.getPrincAtivo().getNm_princativo();
                    	i2 = obj2.getPrincAtivo().getNm_princativo();
                    	return i1.compareTo(i2);
                    case QTDE:
                		i1 = obj1.getQt_princativo();
                		i2 = obj2.getQt_princativo();
                		return i1.compareTo(i2);
                    // Missing units or descriptions compare as the empty string, so those rows
                    // come first in an ascending sort.
                    case UNDPAD:
                    	if(obj1.getUnidPadrao() == null || obj1.getUnidPadrao().getDs_unidpad() == null)
                    		i1 = "";
                    	else
                    		i1 = obj1.getUnidPadrao().getDs_unidpad();
                    	if(obj2.getUnidPadrao() == null || obj2.getUnidPadrao().getDs_unidpad() == null)
                    		i2 = "";
                    	else
                    		i2 = obj2.getUnidPadrao().getDs_unidpad();                    	
                		return i1.compareTo(i2);
                    case DETALHE:
                    	i1 = obj1.getPrincAtivo().getNm_princativo();
                    	i2 = obj2.getPrincAtivo().getNm_princativo();
                	return i1.compareTo(i2);
                    default:
                        throw new IndexOutOfBoundsException("columnIndex out of bounds");
            }
        }
        });
        fireTableRowsUpdated(0, getRowCount() - 1);
    }

    /**
     * Only the selection column accepts edits, matching the Boolean class reported for it.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        switch (columnIndex){
            case SEL:
                return true;
			default:
				return false;
        }
        
    }
    
    /**
     * marca/desmarca opcao de selecionar o princípio ativo.
     */
    public void headerSelectAll() {
    	// The flag is flipped first and the new value is then applied to every row, so all rows
    	// end up alike whatever their individual state was.
    	seleciona = !seleciona;
	    for (Object i : super.getListObject()) {
	    	PrincipioFormula f = (PrincipioFormula)i;
	    	f.setSelecionado(seleciona);
	    }	    
    	fireTableDataChanged();
    }
    
    /**
     * Marca todas as opcoes de principio ativo;
     */
    public void selecionaTodos() {
	    for (Object i : super.getListObject()) {
	    	PrincipioFormula f = (PrincipioFormula)i;
	    	f.setSelecionado(Boolean.TRUE);
	    }	    
    	fireTableDataChanged();
    }
    
    /**
     * 
     * @return a lista de principios ativos selecionados;
     */
    public List<PrincipioFormula> getSelecionados() {
    	// Builds a new list in the current table order, so any sort carries over. Adding to or
    	// removing from it leaves the model untouched, but its elements are the same objects the
    	// table holds.
    	List<PrincipioFormula> list = new ArrayList<>();
	    for (Object i : super.getListObject()) {
	    	PrincipioFormula f = (PrincipioFormula)i;
	    	if (f.getSelecionado())
	    		list.add(f);
	    }
    	return list;
    }
}
