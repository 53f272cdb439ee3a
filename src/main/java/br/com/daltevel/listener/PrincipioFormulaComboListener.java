/*
 * Type-ahead filter for an editable combo box of PrincipioFormula. The constructor sorts the given
 * list once with PrincipioFormulaComparator. Each key release then filters that sorted list by the
 * name of the linked PrincipioAtivo and installs the matches as a new combo model. It also
 * restores the typed text and opens the popup. Because the filter keeps the list order, results
 * stay in comparator order.
 */
package br.com.daltevel.listener;

import br.com.daltevel.combomodel.PrincipioFormulaComboBoxModel;
import br.com.daltevel.comparator.PrincipioFormulaComparator;
import br.com.daltevel.model.PrincipioFormula;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class PrincipioFormulaComboListener extends KeyAdapter{
    
    JComboBox cbListener;
    List<PrincipioFormula> list;
 
    public PrincipioFormulaComboListener(JComboBox cbListenerParam, List listParam){
        cbListener = cbListenerParam;
        list = listParam;
        // Sorts the caller's list in place, so the caller sees the new order too; a list that
        // cannot be modified makes this throw.
        Collections.sort(this.list, new PrincipioFormulaComparator());
    }
       
    @Override
    public void keyReleased(KeyEvent key) {
        int codKey = key.getKeyChar();
        if(codKey != 10 && codKey != 65535){ //Se não for ENTER e nem teclas sem caractere (setas)
            String text = ((JTextField)key.getSource()).getText();
            // Matches come from the list sorted in the constructor, so the popup keeps that
            // ordering.
            cbListener.setModel(new PrincipioFormulaComboBoxModel(getFilteredList(text)));
            cbListener.setSelectedIndex(-1);
            ((JTextField)cbListener.getEditor().getEditorComponent()).setText(text);
            cbListener.showPopup();
        }            
    }
    
    /**
     * Entries with no PrincipioAtivo are skipped by the null check, so they appear only when the
     * text is empty, which returns the whole stored list. Otherwise the match is case-insensitive
     * on nm_princativo, e.g. "ibu" keeps "Ibuprofeno".
     */
    public List getFilteredList(String text){
        List<PrincipioFormula> princFormulas = new ArrayList<>();
        if(text.isEmpty()){
            return this.list;
        }else{
            for (PrincipioFormula obj : list) {
                if(obj.getPrincAtivo() != null && obj.getPrincAtivo().getNm_princativo().toLowerCase().contains(text.toLowerCase())){
                    princFormulas.add(obj);
                }
            }    
        }
        return princFormulas;
    }
}
