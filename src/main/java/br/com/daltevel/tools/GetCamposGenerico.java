package br.com.daltevel.tools;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Lê os valores digitados nos campos; um campo em branco dá null.
 */
public class GetCamposGenerico {

    private static final String POSICOES_MASCARA = "#ULA?*H";

    /** Texto sem espaços nas pontas; num campo com máscara, sem os caracteres da máscara. */
    public String getString(JTextField campo) {
        String texto = campo.getText();
        if (campo instanceof JFormattedTextField
                && ((JFormattedTextField) campo).getFormatter() instanceof MaskFormatter) {
            MaskFormatter mascara = (MaskFormatter) ((JFormattedTextField) campo).getFormatter();
            StringBuilder valor = new StringBuilder();
            for (int i = 0; i < texto.length() && i < mascara.getMask().length(); i++) {
                if (POSICOES_MASCARA.indexOf(mascara.getMask().charAt(i)) >= 0
                        && texto.charAt(i) != mascara.getPlaceholderCharacter()) {
                    valor.append(texto.charAt(i));
                }
            }
            texto = valor.toString();
        }
        texto = texto.trim();
        return texto.isEmpty() ? null : texto;
    }

    public Integer getInteger(JTextField campo) {
        String texto = getString(campo);
        return texto == null ? null : Integer.valueOf(texto);
    }

    /** Item escolhido; o item em branco dá null. */
    public String getString(JComboBox combo) {
        Object item = combo.getSelectedItem();
        return item == null || item.toString().trim().isEmpty() ? null : item.toString();
    }

    /** Índice do item escolhido; o item em branco (índice 0) ou nenhum dá null. */
    public Integer getInteger(JComboBox combo) {
        int indice = combo.getSelectedIndex();
        return indice > 0 ? indice : null;
    }
}
