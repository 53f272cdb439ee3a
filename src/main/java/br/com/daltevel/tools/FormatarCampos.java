package br.com.daltevel.tools;

import br.ind.choop.jtableobject.utils.JTableUtils;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Formatação de CPF/CNPJ, telefones e números para exibição, e máscara de
 * digitação dos campos formatados.
 */
public class FormatarCampos {

    public String formatCpfCnpj(String cpfCnpj) {
        return JTableUtils.formataCpfCnpj(cpfCnpj);
    }

    public String formataTelefone(String ddd, String telefone) {
        return JTableUtils.formataTelefone(telefone == null ? null : (ddd == null ? "" : ddd) + telefone);
    }

    public String formataNumero(boolean moeda, int casasDecimais, double valor) {
        return (moeda ? "R$ " : "") + JTableUtils.formataNumero(casasDecimais, valor);
    }

    /**
     * Instala a máscara no campo; tipo "numeros" aceita apenas dígitos nas
     * posições da máscara.
     */
    public void FormatarCampo(String mascara, JFormattedTextField campo, String tipo) {
        try {
            MaskFormatter formatter = new MaskFormatter(mascara);
            if ("numeros".equals(tipo)) {
                formatter.setValidCharacters("0123456789");
            }
            campo.setFormatterFactory(new DefaultFormatterFactory(formatter));
        } catch (ParseException ex) {
            throw new IllegalArgumentException("Máscara inválida: " + mascara);
        }
    }
}
