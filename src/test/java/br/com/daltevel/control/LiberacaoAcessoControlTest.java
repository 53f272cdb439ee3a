/*
 * Tests the access-release control against a local validation server run from
 * stubs/ValidacaoAcessoStub.java. Setup opens the database, picks a free port and launches the
 * server in a separate JVM with its output going to a log. It waits until the server answers HTTP
 * 200, then sets the system property validacaoacesso.uri so that LiberacaoAcessoControl calls it.
 * Each test then expects a refusal, checked by assertRecusa against the start of the message.
 * After all tests the process is destroyed and awaited.
 */
package br.com.daltevel.control;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.LiberacaoAcesso;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * A liberação de acesso contra o servidor substituto de validação (stubs/ValidacaoAcessoStub.java),
 * que recusa toda chave: o teste o inicia num processo à parte e aponta o cliente para ele.
 */
public class LiberacaoAcessoControlTest {

    /**
     * Relative to the working directory or one of its parents; localizarStub resolves it.
     */
    private static final String STUB = "stubs/ValidacaoAcessoStub.java";
    /**
     * Shared by setup, the wait loop and teardown. It stays null if setup fails before the launch,
     * and teardown then has nothing to stop.
     */
    private static Process servidor;

    @BeforeClass
    public static void iniciarServidorSubstituto() throws Exception {
        BaseTeste.abrirBase();
        int porta;
        // Binding port 0 lets the system pick a free port. The socket is closed before the server
        // starts, so the port is free only at that moment, not reserved.
        try (ServerSocket livre = new ServerSocket(0)) {
            porta = livre.getLocalPort();
        }
        File log = new File("ValidacaoAcessoStub.log");
        // Runs the current JVM's java binary on a single source file with the port as its only
        // argument. Standard error is merged into the log so a startup failure can be reported
        // from one file.
        servidor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", localizarStub().getPath(), String.valueOf(porta))
                .redirectErrorStream(true)
                .redirectOutput(log)
                .start();
        String uri = "http://localhost:" + porta + "/gerenciador/webresources";
        // Only the HTTP status of this probe matters; setup continues once it is 200.
        aguardarResposta(new URL(uri + "/validaacesso/verificaprimeiraativacao/TESTE"), log);
        // Set only after the server answers, so the control calls made by the tests use the port
        // chosen above.
        System.setProperty("validacaoacesso.uri", uri);
    }

    @AfterClass
    public static void pararServidorSubstituto() throws Exception {
        if (servidor != null) {
            servidor.destroy();
            servidor.waitFor();
        }
    }

    @Test
    public void primeiroAcessoComChaveNaoAtivadaERecusado() throws Exception {
        LiberacaoAcessoControl liberacaoControl = new LiberacaoAcessoControl();
        LiberacaoAcesso liberacao = new LiberacaoAcesso();
        liberacao.setDt_liberacao(new Date());
        liberacao.setNr_chave("CHAVE-NAO-ATIVADA");

        // Each expected message begins with the control's own text. The server's reason follows
        // after the newline.
        assertRecusa("Erro ao verificar primeira ativação da chave de acesso!\nChave de acesso não reconhecida",
                () -> liberacaoControl.IsPrimeiraAtivacao(liberacao));
        assertRecusa("Erro na ativação do Software!\nAtivação recusada",
                () -> liberacaoControl.ativacaoPrimeiroAcesso(liberacao));
        assertRecusa("Erro na ativação do Software!\nReativação da chave de acesso recusada",
                () -> liberacaoControl.ativacaoRestauracao(liberacao));
    }

    @Test
    public void chaveGravadaERecusadaNaValidacao() throws Exception {
        LiberacaoAcessoControl liberacaoControl = new LiberacaoAcessoControl();
        // a mais antiga das liberações gravadas é a que o splash valida
        LiberacaoAcesso primeira = liberacaoControl.getPrimeiroAcesso();
        LiberacaoAcesso liberacao = new LiberacaoAcesso();
        // One day (86 400 000 ms) before the oldest stored release, so the new row becomes the
        // oldest and getPrimeiroAcesso returns it. With nothing stored yet, the current time is
        // used.
        liberacao.setDt_liberacao(primeira == null ? new Date() : new Date(primeira.getDt_liberacao().getTime() - 86400000L));
        liberacao.setNr_chave("CHAVE-GRAVADA");
        liberacaoControl.insert(liberacao);

        LiberacaoAcesso gravada = liberacaoControl.getPrimeiroAcesso();
        assertEquals("CHAVE-GRAVADA", gravada.getNr_chave());
        assertRecusa("Erro ao realizar a validação da chave de acesso!\nChave de acesso não liberada para este dispositivo",
                () -> liberacaoControl.validaChaveAcesso(gravada));
        // a resposta XML da validade traz só o ERRO: recusa sem gravar validade
        assertRecusa("Validade da chave de acesso não confirmada",
                () -> liberacaoControl.validaExpiracaoChaveAcesso(gravada));
        // After the refused expiry check, the stored release must still have no expiry date.
        assertNull(liberacaoControl.getPrimeiroAcesso().getDtExpyred());
    }

    /**
     * Uses startsWith rather than equals, so the text after the expected prefix may vary. The full
     * message is shown when the check fails.
     */
    private static void assertRecusa(String inicioMensagem, ThrowingRunnable passo) {
        RegraNegocioException recusa = assertThrows(RegraNegocioException.class, passo);
        assertTrue(recusa.getMessage(), recusa.getMessage().startsWith(inicioMensagem));
    }

    /** Procura o servidor substituto a partir do diretório de trabalho, subindo até a raiz do repositório. */
    private static File localizarStub() {
        // Starts at the absolute working directory and climbs through parent directories until
        // getParentFile returns null at the root.
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File stub = new File(dir, STUB);
            if (stub.isFile()) {
                return stub;
            }
        }
        throw new IllegalStateException(STUB + " não encontrado acima de " + new File("").getAbsolutePath());
    }

    /** O servidor substituto é compilado ao iniciar: espera até ele responder. */
    private static void aguardarResposta(URL url, File log) throws Exception {
        // The server is compiled when it starts, so the wait allows up to 60 seconds.
        long limite = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < limite) {
            // Checked on every pass, so a server that exits fails the test at once with the log's
            // contents instead of waiting out the deadline.
            if (!servidor.isAlive()) {
                fail("o servidor substituto terminou:\n" + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            }
            try {
                HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
                if (conexao.getResponseCode() == 200) {
                    conexao.disconnect();
                    return;
                }
            } catch (java.io.IOException ex) {
                // ainda não escuta
            }
            // Polls every 200 ms until the deadline.
            Thread.sleep(200);
        }
        fail("o servidor substituto não respondeu em 60 s");
    }
}
