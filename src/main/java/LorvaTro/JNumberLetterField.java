/*
 * Text field whose document filters each insertion by a pattern of disallowed characters, optional
 * uppercasing and a maximum length, plus helpers that parse the text into Integer, Double, Date or
 * BigDecimal and write formatted numbers and dates back. The setters only store flags, and
 * getCaracteres turns them into a pattern as each insert runs, so changes apply to later input
 * without rebuilding the document. JTextField's setText goes through the same insertString, so
 * values written by the add methods are filtered and cut like typed text. Failed conversions
 * become RuntimeExceptions whose text comes from message.
 */
package LorvaTro;

import java.math.BigDecimal;
import java.security.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JNumberLetterField extends JTextField {
    
    private boolean letras = false;
    private boolean numeros = false;
    private boolean uppercase = false;
    /**
     * Maximum text length; it starts at 0, and since every insert offset is at least 0, no text
     * can enter until setTamanhoMax sets a positive value.
     */
    private int tamanho;
    /**
     * Holds the pattern from getCaracteres, rewritten at the start of each insert before it is
     * used.
     */
    private String caracteres;
    
    public JNumberLetterField() {
        
        setDocument(new PlainDocument() {

            @Override
            public void insertString(int ofsset, String str, AttributeSet attr) throws BadLocationException {
                
                // Inserts at or past the limit are ignored, and text beyond the remaining room
                // is cut off.
                if (ofsset >= tamanho)
                    return;
                caracteres = getCaracteres();
                str = uppercase ? str.toUpperCase() : str;
                // remove os caracteres nao permitidos
                String filtrado = str.replaceAll(caracteres, "");
                // Room is the limit minus the current length, floored at 0; e.g. limit 5, length
                // 3, letters only, inserting "ab12c" filters to "abc" and only "ab" is kept.
                int espaco = Math.max(tamanho - getLength(), 0);
                if (filtrado.length() > espaco)
                    filtrado = filtrado.substring(0, espaco);
                super.insertString(ofsset, filtrado, attr);
            }
            
            // Same offset check, uppercasing and filter as insertString, but the filtered text is
            // inserted whole, without trimming to the remaining room.
            public void replace(int ofsset, String str, AttributeSet attr) throws BadLocationException {
                
                if (ofsset >= tamanho)
                    return;
                caracteres = getCaracteres();
                str = uppercase ? str.toUpperCase() : str;
                super.insertString(ofsset, str.replaceAll(caracteres, ""), attr);
            }
        });
    }

    public void setLatter(boolean l) {
        this.letras = l;
    }
    
    public void setNumber(boolean n) {
        this.numeros = n;
    }
    
    public void setUppercase(boolean u) {
        this.uppercase = u;
    }
    
    public void setTamanhoMax(int t) {
        this.tamanho = t;
    }
    
    // expressao dos caracteres nao permitidos
    private String getCaracteres() {

        // Letters allow a-z, A-Z and space; when both flags are set the last check overrides the
        // earlier ones, and with neither set the pattern stays empty.
        String c = "";
      
        if (letras) {
            c = "[^a-zA-Z ]";
        }
        if (numeros) {
            c = "[^0-9]";
        }
        if (numeros & letras) {
            c = "[^a-zA-Z 0-9]";
        }
        return c;
    }
    
    // getText trim
    
    @Override
    public String toString() {
        // Returns the trimmed text, or null when the text is blank.
        String resultado = null;
        if (!this.getText().trim().isEmpty())
            resultado = this.getText().trim();
        return resultado;
    }
    
 // Conversoes para os tipos
    
    public Integer toInteger() {
	  
	  Integer resultado = null;
	  
	  try {
	  
	  // valida conteudo do campo
	  
	  if (!this.getText().trim().isEmpty())
		  resultado = Integer.valueOf(this.getText());
	  
	  return resultado;
	  	  
	  } catch (NumberFormatException nex) {
	  
		  throw new RuntimeException(message("Integer"));
	  }
    }
    
    
    public Double toDouble() {
	  
	  // Blank text yields 0.0 here, where the other converters return null.
	  Double resultado = 0D;
	  
	  try {
	  
	  // valida conteudo do campo
	  
	  if (!this.getText().trim().isEmpty())	
		  resultado = Double.valueOf(this.getText());
	  
	  return resultado;
	  	  
	  } catch (NumberFormatException nex) {
	  
		  throw new RuntimeException(message("Double"));
	  }
    }
    
    
    public Date toDate() {
	  
	  Date resultado = null;
	  
	  try {
		  
	  // valida conteudo do campo
	  
	  if (!this.getText().replaceAll("[/_]", "").trim().isEmpty()) {
		  
	  SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	  
	  resultado = sdf.parse(this.getText());
	  }
		  	  
		  return resultado;
	  
	  } catch (ParseException pex) {
		  
          throw new RuntimeException(message("Date")); 
	  }
    }
    
    
    public BigDecimal toBigDecimal() {
	  
	  BigDecimal resultado = null;
	  
	  try {
	  
	  // valida conteudo do campo
	  
	  if (!this.getText().trim().isEmpty())	
		  resultado = BigDecimal.valueOf(Double.valueOf(this.getText()));
	  
	  return resultado;
	  	  
	  } catch (NumberFormatException nex) {
		  
		  throw new RuntimeException(message("Double"));
	  }
    }
    
    
 // Valores convertidos
    
    public boolean addInteger(Integer v) {
    	
    	// A null value leaves the current text unchanged; every add method returns true.
    	if (v != null)
    	    super.setText(Integer.toString(v));
    	
    	return true;
    	
    }
    
    public boolean addInt(int v) {
    	
    	super.setText(Integer.toString(v));
    	
    	return true;
    		
    }
    
    public boolean addDouble(double v) {
    	
    	super.setText(Double.toString(v));
    	
    	return true;
    }
    
    public boolean addDouble(int casasDecimais, double valor) {

        // formato padrao #,##0.
        NumberFormat numberFormat = new DecimalFormat((casasDecimais == 0 ? "#,##0" : "#,##0.") + addZeros(casasDecimais));
  
        setText(numberFormat.format(valor));

        return true;
    }

    public boolean addDouble(boolean monetario, int casasDecimais, double valor) {

        NumberFormat numberFormat;
        // The monetary branch ignores casasDecimais, always using two places after an "R$ "
        // prefix, and never calls addZeros.
        if (monetario) {
            // (R$ #,##0.00)
            numberFormat = new DecimalFormat("R$ #,##0.00");
        } else {
            // formato padrao #,##0.
            numberFormat = new DecimalFormat((casasDecimais == 0 ? "#,##0" : "#,##0.") + addZeros(casasDecimais));
        }
        setText(numberFormat.format(valor));

        return true;
    }
    
    public boolean addDoublePercentual(double valor) {

        // formato #,##0.00
        NumberFormat numberFormat = new DecimalFormat("#,##0.00");
  
        // The value is not scaled, so 12.5 shows as "12.50 %".
        setText(numberFormat.format(valor)+" %");

        return true;
    }
    
    public boolean addDate(Date v) {
    	
    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    	
    	setText(sdf.format(v));
    	
    	return true;
    		
    }

    public boolean addTimesTamp(Timestamp v) {
    	
    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    	
    	// Formats the Date returned by getTimestamp, down to seconds.
    	setText(sdf.format(v.getTimestamp()));
    	
    	return true;
    		
    }
    
    private String addZeros(int zeros) {
  	  
  	// Builds one '0' per place, e.g. 3 gives "000".
  	if (zeros >= 0) {
  	  
        StringBuilder builder = new StringBuilder();
  
          for (int i = 0; i < zeros; i++) {
              builder.append('0');
          }
          return builder.toString();
          
  	} else {
  	  
            throw new RuntimeException("Número de casas decimais inválida (" + zeros + ")");
  	}
    }
    
    private String message(String tipo) {
	
	StringBuilder sb = new StringBuilder();
	
	// E.g. name "valor" and tooltip "Valor" give "Erro durante a conversão do campo valor(Valor) .
	// Conteudo inválido para conversão Double !"; a null or empty tooltip adds nothing.
	sb.append("Erro durante a conversão do campo ");
	sb.append(this.getName());
	sb.append(this.getToolTipText() == null || this.getToolTipText().isEmpty() ? "" : "("+this.getToolTipText()+") ");
	sb.append(". Conteudo inválido para conversão "+tipo+" !");
	
	return sb.toString();
}
    
    /**
     * Opens a packed, non-resizable window centered on screen holding one field with default
     * settings; closing the window disposes it.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setResizable(false);
        JNumberLetterField campo = new JNumberLetterField();
        frame.add(campo);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
