/*
 * Static helpers that turn values into display text: column widths for a JTable, dates in
 * day/month/year patterns, numbers through DecimalFormat masks, and Brazilian phone, CPF/CNPJ and
 * CEP strings. The phone, document and postal formatters choose a '#' mask by digit count and fill
 * it through replaceMask. toTimestamp and toDate parse text back into dates and return null when
 * parsing fails. No state is shared; the date and number methods create a new format object on
 * every call.
 */
package br.ind.choop.jtableobject.utils;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/*
* Classe contendo alguns métodos uteis para formatação de
* jtables !
*/
public class JTableUtils {

    /**
     * Widths are applied by column index, so tamanho must have exactly one entry per model column;
     * otherwise no width is set and IndexOutOfBoundsException is thrown.
     */
    public static void formatarJtable(JTable tabela, int[] tamanho) {
        final TableModel modelo = tabela.getModel();
        final int columnCount = modelo.getColumnCount();
        if (columnCount == tamanho.length) {
            for (int i = 0; i < tamanho.length; i++) {
                tabela.getColumnModel().getColumn(i).setPreferredWidth(tamanho[i]);
            }
        }else{
            throw new IndexOutOfBoundsException("Verifique a quantidadede parâmetros informado !");
        }
    }
    
    public static String dateToString(java.util.Date date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    public static String dateToString(java.sql.Timestamp date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    public static String toStringDataHora(java.sql.Timestamp date) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date);
    }
    
    public static String toStringDataHora(java.util.Date date) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date);
    }
    
    public static String formataNumero(int casasDecimais, double valor){
        // Zero decimals skips addZeros so the mask has no trailing decimal point; with 2 the mask
        // is "#,##0.00" and 1234.5 becomes "1,234.50" (separators follow the default locale); a
        // negative count makes addZeros throw.
        String mask = casasDecimais == 0 ? "#,##0" : "#,##0."+addZeros(casasDecimais);
        DecimalFormat df = new DecimalFormat(mask);
        return df.format(valor);
    }
    
    public static String formataNumeroMonetario(double valor){
        // The currency prefix is literal text in the mask, and the mask always shows two decimals.
        String mask = "R$ #,##0.00";
        DecimalFormat df = new DecimalFormat(mask);
        return df.format(valor);
    }
    
    public static String formataNumeroPecentual(double valor){
        String mask = "#,##0";
        DecimalFormat df = new DecimalFormat(mask);
        // The mask has no '%' character, so the value is not multiplied by 100: 12.6 becomes "13
        // %".
        return df.format(valor) + " %";
    }
    
    public static String formataNumeroPecentual(int casasDecimais, double valor){
        String mask = casasDecimais == 0 ? "#,##0" : "#,##0."+addZeros(casasDecimais);
        DecimalFormat df = new DecimalFormat(mask);
        return df.format(valor) + " %";
    }
    
    /**
     * Produces the fraction digits of a mask, one '0' per decimal place, so that many places are
     * always shown.
     */
    private static String addZeros(int zeros){
        if(zeros < 0){
            throw new RuntimeException("Número de casas decimais inválida ("+zeros+")");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < zeros; i++) {
            sb.append('0');
        }
        return sb.toString();
    }
    
    public static Timestamp toTimestamp(String dataHora){
        java.text.SimpleDateFormat sdf = 
                new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Timestamp dateTime = null;
        try {
            // When parsing fails, the exception is printed and logged and null is returned, so
            // callers must check for null.
            dateTime =  new java.sql.Timestamp(sdf.parse(dataHora).getTime());
        } catch (ParseException pex) {
            pex.printStackTrace();
            Logger.getLogger(JTableUtils.class.getName()).log(Level.SEVERE, null, pex);
        }
        return dateTime;
    }
    
    public static Date toDate(String data){
        java.text.SimpleDateFormat sdf = 
                new java.text.SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date =  sdf.parse(data);
        } catch (ParseException pex) {
            pex.printStackTrace();
            Logger.getLogger(JTableUtils.class.getName()).log(Level.SEVERE, null, pex);
        }
        return date;
    }
    
    /**
     * Formata telefone D.D.D + Telefone.
     *
     * @param telefone String de números contendo D.D.D + número; parênteses,
     * hífens e espaços são removidos.
     * @return Telefone formatado com (00) 00000-0000 ou similar.
     */
    public static String formataTelefone(String telefone) {
        if(telefone!=null && !telefone.trim().isEmpty()){
            // Only parentheses, hyphens and spaces are removed; dots or other characters stay and
            // change the length used below.
            telefone = telefone.replaceAll("[()\\-\\ ]", "");
            String formatFone;
            switch (telefone.length()) {
                case 11:
                    String prefixo = telefone.substring(0, 4);
                    // Eleven digits with a service prefix use "####-###-####" ("08001234567"
                    // becomes "0800-123-4567"); other eleven-digit numbers become "(11)
                    // 98765-4321" style.
                    if (prefixo.equals("0300") || prefixo.equals("0500") || prefixo.equals("0800") || prefixo.equals("0900")) {
                        formatFone = "####-###-####";
                    } else {
                        formatFone = "(##) #####-####";
                    }
                    break;
                case 10:
                    formatFone = "(##) ####-####";
                    break;
                case 9:
                    formatFone = "#####-####";
                    break;
                case 8:
                    formatFone = "####-####";
                    break;
                default:
                    // The digits themselves contain no '#', so replaceMask returns them unchanged.
                    formatFone = telefone;
            }
            return "" + replaceMask(formatFone, telefone);
        }
        return "";
    }

    public static String formataCpfCnpj(String cpfCnpj) {
        // "12345678901" becomes "123.456.789-01"; lengths other than 11 or 14 return the stripped
        // text.
        cpfCnpj = cpfCnpj.replaceAll("[ .\\-/()]", "");
        switch (cpfCnpj.length()) {
            case 11:
                return replaceMask("###.###.###-##", cpfCnpj);
            case 14:
                return replaceMask("##.###.###/####-##", cpfCnpj);
            default:
                return cpfCnpj;
        }
    }

    public static String formataCep(String cep) {
        // No separators are stripped here, so "12345-678" (length 9) is returned as is, while
        // "12345678" becomes "12345-678".
        if (cep.length() == 8) {
            return replaceMask("#####-###", cep);
        }
        return cep;
    }
    
    private static String replaceMask(String mask, String value) {
        // Each character replaces the leftmost remaining '#', filling the mask left to right; a
        // shorter value leaves '#' in place, and characters beyond the last '#' are dropped.
        for (int i = 0; i < value.length(); i++) {
            mask = mask.replaceFirst("#", value.substring(i, i + 1));
        }
        return mask;
    }
}
