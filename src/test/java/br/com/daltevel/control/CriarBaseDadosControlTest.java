/*
 * Checks creation and versioning of the database. The first test disconnects, deletes the database
 * file and lets BaseTeste.abrirBase build a new one. It then checks version "1.2.0", the seeded
 * parameters, 27 states and one country, opens the database again, and expects nothing to change.
 * The second test raises the stored version above the software's and expects criarBaseDados to
 * refuse it.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.tools.Conexao;
import br.com.daltevel.tools.Sessao;

import java.io.File;
import java.sql.SQLException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CriarBaseDadosControlTest {

    @Test
    public void baseNovaNasceNaVersao120ComOsDadosIniciaisEUmSegundoInicioNaoMudaNada() throws Exception {
        // The connection is closed first so the file can be deleted. delete's result is ignored,
        // so a missing file is not an error.
        Conexao.getInstancy().desconecta();
        new File("database.mv.db").delete();

        BaseTeste.abrirBase();
        Sessao sessao = Sessao.getInstancy();
        assertEquals("1.2.0", sessao.getParametroSistema().getNr_versaodb());
        assertEquals("Receituário", sessao.getParametroUsuario().getDs_doctoemite());
        assertTrue(sessao.getParametroUsuario().isIn_impdescformula());
        assertEquals(Integer.valueOf(10), sessao.getParametroUsuario().getMargemSuperior());
        assertEquals(27, new UfControl().findAll().size());
        assertEquals(1, new PaisControl().findAll().size());

        // Opening the database a second time must not insert the seed rows again: the counts stay
        // at 27 and 1.
        BaseTeste.abrirBase();
        assertEquals("1.2.0", new ParametroSistemaControl().findOne().getNr_versaodb());
        assertEquals(27, new UfControl().findAll().size());
        assertEquals(1, new PaisControl().findAll().size());
    }

    @Test
    public void baseMaisNovaQueOSoftwareERecusada() throws Exception {
        BaseTeste.abrirBase();
        ParametroSistemaControl parametro = new ParametroSistemaControl();
        parametro.atualizaVersao("1.3.0");
        try {
            new CriarBaseDadosControl().criarBaseDados();
            fail("base 1.3.0 aceita pelo software 1.2.0");
        } catch (SQLException ex) {
            // Only the part of the message naming the stored version is checked, so the wording
            // around it can vary.
            assertTrue(ex.getMessage(), ex.getMessage().contains("não pode ser inferior a versão do banco de dados (1.3.0)"));
        } finally {
            // Restored in finally so that later tests sharing this database still find version
            // 1.2.0, even when the assertion above fails.
            parametro.atualizaVersao("1.2.0");
        }
    }
}
