/*
 * Provides a right-aligned Swing text field that filters typed or pasted text through its own
 * document and converts the text to and from BigDecimal. The document keeps only digits and, when
 * decimal places are set, the default locale's decimal separator, with at most one separator in
 * the whole text. An insertion that would pass the character limit is dropped entirely. getValue
 * and setValue share one DecimalFormat built from the decimal-place count.
 */
package JNumberField;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Campo numérico: aceita dígitos e, com casas decimais, um separador decimal.
 * Em branco ou zero, getValue devolve BigDecimal.ZERO.
 */
public class JNumberField_2 extends JTextField {

    private final int casasDecimais;
    private final DecimalFormat formato;
    private final char separador;
    /** Número máximo de caracteres; 0 não limita. */
    private int limit;

    public JNumberField_2() {
        this(0);
    }

    public JNumberField_2(int casasDecimais) {
        this.casasDecimais = casasDecimais;
        // The pattern has one "0" per decimal place, so 2 gives "0.00" and format always writes
        // exactly two decimals and at least one integer digit; 0 gives "0", with no separator.
        formato = new DecimalFormat(casasDecimais == 0 ? "0" : "0." + "0".repeat(casasDecimais));
        // Makes parse return BigDecimal, which the cast in getValue depends on.
        formato.setParseBigDecimal(true);
        // Comes from the default locale, the same one the DecimalFormat uses, so text the filter
        // accepts is text the format can parse.
        separador = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        setHorizontalAlignment(RIGHT);
        setDocument(new PlainDocument() {
            @Override
            public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
                if (str == null) {
                    return;
                }
                StringBuilder aceitos = new StringBuilder();
                // Checks the whole current text, so a second separator is dropped even when it
                // arrives in a later insertion: with "12,5" in the field, pasting ",3" inserts
                // only "3".
                boolean temSeparador = getText(0, getLength()).indexOf(separador) >= 0;
                for (char c : str.toCharArray()) {
                    if (Character.isDigit(c)) {
                        aceitos.append(c);
                    } else if (c == separador && JNumberField_2.this.casasDecimais > 0 && !temSeparador) {
                        aceitos.append(c);
                        temSeparador = true;
                    }
                }
                // Counts only the characters that passed the filter, and rejects the whole
                // insertion rather than truncating it: with a limit of 5 and "123" typed, pasting
                // "456" inserts nothing.
                if (limit > 0 && getLength() + aceitos.length() > limit) {
                    return;
                }
                super.insertString(offset, aceitos.toString(), attr);
            }
        });
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public BigDecimal getValue() {
        String texto = getText().trim();
        if (texto.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal valor = (BigDecimal) formato.parse(texto);
            // A zero value returns the BigDecimal.ZERO constant, so "0,00" does not come back as
            // 0.00; any other value is rounded HALF_UP to the decimal places, so with 2 places
            // "1,005" gives 1.01.
            return valor.signum() == 0 ? BigDecimal.ZERO : valor.setScale(casasDecimais, RoundingMode.HALF_UP);
        } catch (ParseException ex) {
            return BigDecimal.ZERO;
        }
    }

    public void setValue(BigDecimal valor) {
        // A null value is written as zero in the field's pattern, for example "0,00" with a comma
        // separator and 2 places.
        setText(formato.format(valor == null ? BigDecimal.ZERO : valor));
    }
}
