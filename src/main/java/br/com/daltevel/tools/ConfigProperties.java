package br.com.daltevel.tools;

import br.com.daltevel.enums.LookAndFeelSistema;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Configurações da estação gravadas no arquivo config.properties do diretório
 * do sistema (fora do banco de dados, pois são lidas antes de abri-lo).
 */
public class ConfigProperties {

    private static final String ARQUIVO = "config.properties";
    private static final String CHAVE_LOOK_AND_FEEL = "lookandfeel";

    private final File arquivo = new File(ARQUIVO);

    /**
     * @return true se o arquivo não existe, não pode ser lido ou não guarda
     * uma aparência de LookAndFeelSistema
     */
    public boolean isLookAndFeelUndefined() {
        return lerLookAndFeel() == null;
    }

    /**
     * @return o índice (LookAndFeelSistema) da aparência gravada; se nenhuma
     * foi gravada, o da aparência METAL, a padrão do sistema
     */
    public int readLookAndFeel() {
        LookAndFeelSistema laf = lerLookAndFeel();
        if (laf == null) {
            laf = LookAndFeelSistema.METAL;
        }
        return laf.getIndice();
    }

    public void storeLookAndFeel(int indice) throws IOException {
        Properties propriedades;
        try {
            propriedades = carregar();
        } catch (IOException e) {
            // Arquivo ilegível é substituído pelo novo
            propriedades = new Properties();
        }
        propriedades.setProperty(CHAVE_LOOK_AND_FEEL, String.valueOf(indice));
        try (OutputStream saida = new FileOutputStream(arquivo)) {
            propriedades.store(saida, "Configuracoes do sistema");
        }
    }

    private LookAndFeelSistema lerLookAndFeel() {
        try {
            String valor = carregar().getProperty(CHAVE_LOOK_AND_FEEL);
            if (valor == null) {
                return null;
            }
            int indice = Integer.parseInt(valor.trim());
            for (LookAndFeelSistema laf : LookAndFeelSistema.values()) {
                if (laf.getIndice() == indice) {
                    return laf;
                }
            }
            return null;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private Properties carregar() throws IOException {
        Properties propriedades = new Properties();
        if (arquivo.exists()) {
            try (InputStream entrada = new FileInputStream(arquivo)) {
                propriedades.load(entrada);
            }
        }
        return propriedades;
    }
}
