/*
 * Checks that the look-and-feel setting survives a store followed by a read through a new
 * ConfigProperties, and that a non-numeric stored value counts as undefined and reads back as the
 * METAL index. Each test first deletes config.properties so the result does not depend on an
 * earlier run.
 */
package br.com.daltevel.tools;

import br.com.daltevel.enums.LookAndFeelSistema;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O arquivo config.properties fica no diretório de trabalho dos testes. */
public class ConfigPropertiesTest {

    private final File arquivo = new File("config.properties");

    @Before
    public void semArquivo() {
        // A missing file only makes delete return false, so this is harmless when the file does
        // not exist.
        arquivo.delete();
    }

    @Test
    public void aparenciaGravadaELidaDeVolta() throws Exception {
        assertTrue(new ConfigProperties().isLookAndFeelUndefined());

        new ConfigProperties().storeLookAndFeel(LookAndFeelSistema.SISTEMA.getIndice());

        ConfigProperties lido = new ConfigProperties();
        assertFalse(lido.isLookAndFeelUndefined());
        assertEquals(LookAndFeelSistema.SISTEMA.getIndice(), lido.readLookAndFeel());
    }

    @Test
    public void valorQueNaoEAparenciaContaComoIndefinidoELeMetal() throws Exception {
        // Writes the value straight into the file, bypassing storeLookAndFeel, to show how reading
        // copes with text that is not an index.
        Files.write(arquivo.toPath(), "lookandfeel=abc\n".getBytes(StandardCharsets.ISO_8859_1));

        ConfigProperties config = new ConfigProperties();
        assertTrue(config.isLookAndFeelUndefined());
        assertEquals(LookAndFeelSistema.METAL.getIndice(), config.readLookAndFeel());
    }
}
