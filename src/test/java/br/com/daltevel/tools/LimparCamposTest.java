package br.com.daltevel.tools;

import JNumberField.JNumberField_2;

import com.toedter.calendar.JDateChooser;

import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class LimparCamposTest {

    @Test
    public void limpaOsCamposDosPaineisInternosEOComboVoltaAoItemEmBranco() {
        JPanel painel = new JPanel();
        JPanel interno = new JPanel();
        JTextField nome = new JTextField("Ana");
        JTextArea texto = new JTextArea("observação");
        JCheckBox marcado = new JCheckBox("", true);
        JDateChooser data = new JDateChooser(new Date());
        JNumberField_2 numero = new JNumberField_2(2);
        numero.setValue(new BigDecimal("12.50"));
        JComboBox<String> combo = new JComboBox<>(new String[]{"", "SP", "RJ"});
        combo.setSelectedIndex(2);
        interno.add(nome);
        interno.add(new JScrollPane(texto));
        interno.add(marcado);
        interno.add(data);
        interno.add(numero);
        interno.add(combo);
        painel.add(interno);

        new LimparCampos().limparCampos(painel);

        assertEquals("", nome.getText());
        assertEquals("", texto.getText());
        assertFalse(marcado.isSelected());
        assertNull(data.getDate());
        assertSame(BigDecimal.ZERO, numero.getValue());
        assertEquals(0, combo.getSelectedIndex());
        assertEquals(3, combo.getItemCount());
    }
}
