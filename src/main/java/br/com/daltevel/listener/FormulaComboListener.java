/*
 * Type-ahead filter for an editable combo box of Formula. It works the same way as the other combo
 * listeners: each key release rebuilds the combo model from the entries whose description contains
 * the typed text. It then restores that text in the editor and opens the popup. The unfiltered
 * list passed to the constructor stays the source of every search.
 */
package br.com.daltevel.listener;

import br.com.daltevel.combomodel.FormulaComboBoxModel;
import br.com.daltevel.model.Formula;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class FormulaComboListener extends KeyAdapter{
    
    /**
     * Combo whose model is swapped on each accepted key; the stored list is only ever read.
     */
    JComboBox cbListener;
    List<Formula> list;
 
    public FormulaComboListener(JComboBox cbListenerParam, List listParam){
        cbListener = cbListenerParam;
        list = listParam;
    }
       
    @Override
    public void keyReleased(KeyEvent key) {
        int codKey = key.getKeyChar();
        if(codKey != 10 && codKey != 65535){ //Se não for ENTER e nem teclas sem caractere (setas)
            // The event source must be a JTextField (the combo's editor); any other component
            // fails this cast.
            String text = ((JTextField)key.getSource()).getText();
            cbListener.setModel(new FormulaComboBoxModel(getFilteredList(text)));
            cbListener.setSelectedIndex(-1);
            ((JTextField)cbListener.getEditor().getEditorComponent()).setText(text);
            cbListener.showPopup();
        }            
    }
    
    /**
     * Keeps formulas whose ds_formula contains the text, ignoring case; for example, "xar" matches
     * "Xarope". Empty text returns the original list reference. A null description throws
     * NullPointerException.
     */
    public List getFilteredList(String text){
        List<Formula> formulas = new ArrayList<>();
        if(text.isEmpty()){
            return this.list;
        }else{
            for (Formula obj : list) {
                if(obj.getDs_formula().toLowerCase().contains(text.toLowerCase())){
                    formulas.add(obj);
                }
            }    
        }
        return formulas;
    }
}
