package br.com.daltevel.tools;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Estado dos campos e dos botões de um cadastro. O painel de botões tem, em
 * ordem, Incluir, Alterar, Excluir, Gravar e Cancelar.
 */
public class ValidaEstadoBotoes {

    /** Edição (incluir ou alterar): campos habilitados, só Gravar e Cancelar ativos. */
    public void validaCamposIncluir(JPanel campos, JPanel botoes) {
        habilitarCampos(campos, true);
        habilitarBotoes(botoes, true);
    }

    /** Sem edição: campos desabilitados, só Incluir, Alterar e Excluir ativos. */
    public void validaCamposCancelar(JPanel campos, JPanel botoes) {
        habilitarCampos(campos, false);
        habilitarBotoes(botoes, false);
    }

    private void habilitarCampos(Container container, boolean habilitar) {
        for (Component component : container.getComponents()) {
            if (component instanceof JTextComponent || component instanceof JComboBox
                    || component instanceof AbstractButton || component instanceof JDateChooser
                    || component instanceof JSpinner) {
                component.setEnabled(habilitar);
            } else if (component instanceof Container && !(component instanceof JTable)) {
                habilitarCampos((Container) component, habilitar);
            }
        }
    }

    private void habilitarBotoes(JPanel botoes, boolean editando) {
        int indice = 0;
        for (Component component : botoes.getComponents()) {
            if (component instanceof AbstractButton) {
                component.setEnabled(indice < 3 ? !editando : editando);
                indice++;
            }
        }
    }
}
