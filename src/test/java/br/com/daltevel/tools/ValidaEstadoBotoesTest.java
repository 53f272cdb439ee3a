package br.com.daltevel.tools;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidaEstadoBotoesTest {

    @Test
    public void editandoHabilitaCamposEGravarCancelarEParadoFazOContrario() {
        JPanel campos = new JPanel();
        JTextField codigo = new JTextField();
        codigo.setEditable(false);
        JTextArea observacao = new JTextArea();
        JTabbedPane abas = new JTabbedPane();
        JPanel aba = new JPanel();
        aba.add(new JScrollPane(observacao));
        abas.addTab("Aba", aba);
        JPanel botoes = new JPanel();
        for (String texto : new String[]{"Incluir", "Alterar", "Excluir", "Gravar", "Cancelar"}) {
            botoes.add(new JButton(texto));
        }
        campos.add(codigo);
        campos.add(abas);
        campos.add(botoes);
        ValidaEstadoBotoes estado = new ValidaEstadoBotoes();

        estado.validaCamposIncluir(campos, botoes);
        assertTrue(observacao.isEnabled());
        assertTrue(codigo.isEnabled());
        assertFalse(codigo.isEditable());
        assertEquals("[false, false, false, true, true]", estados(botoes));

        estado.validaCamposCancelar(campos, botoes);
        assertFalse(observacao.isEnabled());
        assertEquals("[true, true, true, false, false]", estados(botoes));
    }

    private String estados(JPanel botoes) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < botoes.getComponentCount(); i++) {
            sb.append(i == 0 ? "" : ", ").append(botoes.getComponent(i).isEnabled());
        }
        return sb.append("]").toString();
    }
}
