/*
 * Walks a panel's component tree and adds Enter to the forward focus-traversal keys of each text
 * field and combo box, so Enter moves focus onward as Tab does. The public method is the entry
 * point. The private method recurses into other Swing containers and skips text areas, tables and
 * whatever they contain. Components added after the call are not affected.
 */
package br.com.daltevel.tools;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Faz a tecla Enter passar o foco para o próximo campo, como o Tab. Áreas de
 * texto e tabelas ficam com o Enter que já têm.
 */
public class AlterarFocoCampos {

    public void alterarFocoCampos(JPanel painel) {
        alterarFoco(painel);
    }

    private void alterarFoco(Container container) {
        for (Component component : container.getComponents()) {
            // JTextField subclasses such as JFormattedTextField, JPasswordField and JNumberField_2
            // match here as well, and their children are not visited.
            if (component instanceof JTextField || component instanceof JComboBox) {
                // Copies the current keys because the returned set cannot be modified; this keeps
                // Tab and any other keys that are already present.
                Set<AWTKeyStroke> teclas = new HashSet<>(
                        component.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
                teclas.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
                component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, teclas);
            } else if (component instanceof JComponent && !(component instanceof JTextArea)
                    && !(component instanceof JTable)) {
                // Every other JComponent, such as a nested panel or a scroll pane, is searched
                // recursively; plain AWT components are skipped.
                alterarFoco((Container) component);
            }
        }
    }
}
