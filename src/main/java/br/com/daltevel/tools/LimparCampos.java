/*
 * Walks the panel's component tree recursively and resets each input to its empty state: text
 * fields to empty text, check boxes unselected, date choosers to no date, and combo boxes to their
 * blank first item or to no selection.
 */
package br.com.daltevel.tools;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Limpa os campos de um painel e dos painéis dentro dele; as tabelas ficam
 * como estão.
 */
public class LimparCampos {

    /**
     * This is the only public entry point; limpar handles nested panels at any depth.
     */
    public void limparCampos(JPanel painel) {
        limpar(painel);
    }

    private void limpar(Container container) {
        for (Component component : container.getComponents()) {
            // JFormattedTextField must be tested before its superclass JTextComponent. Its value
            // is cleared as well as its text, since clearing only the text would let the formatter
            // bring back the old value when focus is lost.
            if (component instanceof JFormattedTextField) {
                ((JFormattedTextField) component).setValue(null);
                ((JFormattedTextField) component).setText("");
            } else if (component instanceof JTextComponent) {
                ((JTextComponent) component).setText("");
            } else if (component instanceof JCheckBox) {
                ((JCheckBox) component).setSelected(false);
            } else if (component instanceof JDateChooser) {
                ((JDateChooser) component).setDate(null);
            } else if (component instanceof JComboBox) {
                // Example: items "", "A", "B" select index 0, while items "A", "B" or an empty
                // list select -1, meaning nothing.
                JComboBox combo = (JComboBox) component;
                // volta ao item em branco quando a lista começa por ele
                combo.setSelectedIndex(combo.getItemCount() > 0 && "".equals(combo.getItemAt(0)) ? 0 : -1);
            } else if (component instanceof Container && !(component instanceof JTable)) {
                // Date choosers and combo boxes are containers too, but the earlier branches catch
                // them first. Tables are skipped, so their rows stay as their own models hold
                // them.
                limpar((Container) component);
            }
        }
    }
}
