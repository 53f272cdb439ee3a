/*
 * Checks that user parameters saved through the control reach the session once atualizarSessao is
 * called, and that the backup path written by atualizaCaminhoPadrao reads back unchanged. The
 * original parameters are loaded first and written back in finally, so values that other tests
 * expect, such as "Receituário" and margin 10, are restored even if an assertion fails.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.model.ParametroUsuario;
import br.com.daltevel.tools.Sessao;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ParametroUsuarioControlTest {

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void configuracoesGravadasComoATelaFazChegamASessao() throws Exception {
        ParametroUsuarioControl control = new ParametroUsuarioControl();
        // Read separately from the object edited below, so these saved values can be written back
        // at the end.
        ParametroUsuario original = control.findOne();
        try {
            ParametroUsuario param = control.findOne();
            param.setDs_doctoemite("Prescrição");
            param.setIn_impdescformula(false);
            param.setIn_impcabecrod(false);
            param.setMargemSuperior(4);
            control.update(param);
            // The path contains spaces and goes through its own method, not through update.
            control.atualizaCaminhoPadrao("/tmp/backups da clinica");
            // Refreshes the session after both writes, so the session assertions see what was just
            // saved.
            Sessao.getInstancy().atualizarSessao();

            ParametroUsuario sessao = Sessao.getInstancy().getParametroUsuario();
            assertEquals("Prescrição", sessao.getDs_doctoemite());
            assertFalse(sessao.isIn_impdescformula());
            assertFalse(sessao.isIn_impcabecrod());
            assertEquals(Integer.valueOf(4), sessao.getMargemSuperior());
            assertEquals("/tmp/backups da clinica", new ParametroUsuarioControl().getCaminhoPadraoBackup());
        } finally {
            control.update(original);
            // The path is restored through its own call, matching how it was changed.
            control.atualizaCaminhoPadrao(original.getNm_caminhobkp());
            Sessao.getInstancy().atualizarSessao();
        }
    }
}
