package br.com.daltevel.tools;

import br.ind.choop.jtableobject.utils.JTableUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversões de datas para texto (dd/MM/yyyy e dd/MM/yyyy HH:mm:ss) e de
 * texto para datas.
 */
public class UtilDatas {

    public String toString(Date data) {
        return JTableUtils.dateToString(data);
    }

    public String toStringDataHora(Date dataHora) {
        return JTableUtils.toStringDataHora(dataHora);
    }

    public Timestamp toTimestamp(String dataHora) {
        return JTableUtils.toTimestamp(dataHora);
    }

    public Date toDate(String data) {
        return toDate(data, "/");
    }

    /**
     * Converte o texto dia, mês e ano separados por separador (dd-MM-yyyy
     * para "-"); texto inválido retorna null.
     */
    public Date toDate(String data, String separador) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd" + separador + "MM" + separador + "yyyy");
        sdf.setLenient(false);
        try {
            return sdf.parse(data);
        } catch (ParseException pex) {
            return null;
        }
    }
}
