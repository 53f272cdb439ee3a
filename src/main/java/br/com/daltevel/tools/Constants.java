package br.com.daltevel.tools;

public class Constants {

    /**
     * Versões do banco de dados em ordem; cada uma depois da versão atual da
     * base é aplicada por CriarBaseDadosControl.atualizaBaseDados.
     */
    public static final String[] VERSOESSISTEMA = {"1.0.4", "1.1.0", "1.2.0"};
}
