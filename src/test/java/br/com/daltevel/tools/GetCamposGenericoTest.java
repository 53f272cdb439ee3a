package br.com.daltevel.tools;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GetCamposGenericoTest {

    private final GetCamposGenerico campos = new GetCamposGenerico();

    @Test
    public void campoEmBrancoOuSoComAMascaraELidoComoNull() {
        assertNull(campos.getString(new JTextField("   ")));
        assertNull(campos.getInteger(new JTextField("")));
        JFormattedTextField cpf = new JFormattedTextField();
        new FormatarCampos().FormatarCampo("###.###.###-##", cpf, "numeros");
        assertNull(campos.getString(cpf));
        cpf.setText("52998224725");
        assertEquals("52998224725", campos.getString(cpf));
        assertEquals(Integer.valueOf(12), campos.getInteger(new JTextField(" 12 ")));
    }

    @Test
    public void comboDaOItemEscolhidoEOIndiceComoCodigoEOItemEmBrancoComoNull() {
        JComboBox<String> combo = new JComboBox<>(new String[]{"", "Médico", "Enfermeiro"});
        assertNull(campos.getString(combo));
        assertNull(campos.getInteger(combo));
        combo.setSelectedIndex(2);
        assertEquals("Enfermeiro", campos.getString(combo));
        assertEquals(Integer.valueOf(2), campos.getInteger(combo));
    }
}
