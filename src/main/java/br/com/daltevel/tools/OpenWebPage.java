package br.com.daltevel.tools;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JOptionPane;

public class OpenWebPage {

    /** Abre o endereço no navegador do sistema; uma falha é mostrada ao usuário. */
    public void openWebUrl(URL url) {
        try {
            Desktop.getDesktop().browse(url.toURI());
        } catch (IOException | URISyntaxException | UnsupportedOperationException ex) {
            JOptionPane.showMessageDialog(null, "Não foi possível abrir o endereço " + url + "\n" + ex.getMessage(),
                    "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }
}
