/*
 * Type-ahead filter for an editable combo box of PrincipioAtivo. Each key release that produces a
 * character reads the editor text and filters the stored list by nm_princativo. It wraps the
 * matches in a new combo model, clears the selection, writes the typed text back and opens the
 * popup. The stored list is never changed, so deleting characters widens the matches again.
 */
package br.com.daltevel.listener;

import br.com.daltevel.combomodel.PrincipioAtivoComboBoxModel;
import br.com.daltevel.model.PrincipioAtivo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class PrincipioAtivoComboListener extends KeyAdapter{
    
    /**
     * Combo being filtered; the listener must be added to its editor's text field.
     */
    JComboBox cbListener;
    /**
     * Complete list that each search scans from the start.
     */
    List<PrincipioAtivo> list;
 
    public PrincipioAtivoComboListener(JComboBox cbListenerParam, List listParam){
        cbListener = cbListenerParam;
        list = listParam;
    }
       
    @Override
    public void keyReleased(KeyEvent key) {
        int codKey = key.getKeyChar();
        if(codKey != 10 && codKey != 65535){ //Se não for ENTER e nem teclas sem caractere (setas)
            String text = ((JTextField)key.getSource()).getText();
            // A new model is built on every keystroke rather than filtering the old one, so
            // results never depend on earlier searches.
            cbListener.setModel(new PrincipioAtivoComboBoxModel(getFilteredList(text)));
            cbListener.setSelectedIndex(-1);
            ((JTextField)cbListener.getEditor().getEditorComponent()).setText(text);
            cbListener.showPopup();
        }            
    }
    
    /**
     * Substring match ignoring case, e.g. "para" keeps "Paracetamol". An empty search returns the
     * full stored list by reference. A null name throws NullPointerException.
     */
    public List getFilteredList(String text){
        List<PrincipioAtivo> principios = new ArrayList<>();
        if(text.isEmpty()){
            return this.list;
        }else{
            for (PrincipioAtivo obj : list) {
                if(obj.getNm_princativo().toLowerCase().contains(text.toLowerCase())){
                    principios.add(obj);
                }
            }    
        }
        return principios;
    }
}
