package br.com.daltevel.tools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ManipulaArquivos {

    /**
     * Move o arquivo para o destino, criando a pasta de destino quando não
     * existe.
     */
    public void move(File origem, File destino) throws IOException {
        File pasta = destino.getAbsoluteFile().getParentFile();
        if (pasta != null) {
            Files.createDirectories(pasta.toPath());
        }
        Files.move(origem.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
