/*
 * Exercises the database backup: a manual backup into a chosen folder whose restore undoes a later
 * change, the automatic backup together with its limit of 35 kept files, and a backup to an
 * impossible path that fails with IOException while the database stays usable. The database is
 * opened once for the class, and new controls are created after each backup call.
 */
package br.com.daltevel.tools;

import br.com.daltevel.BaseTeste;
import br.com.daltevel.control.PacienteControl;
import br.com.daltevel.model.Paciente;

import java.io.File;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class H2BackupTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @BeforeClass
    public static void abrirBase() throws Exception {
        BaseTeste.abrirBase();
    }

    @Test
    public void backupNaPastaEscolhidaERestauradoTrazOsDadosDeVolta() throws Exception {
        Paciente paciente = BaseTeste.novoPaciente("Maria Antes do Backup");
        File destino = pasta.newFolder("destino");

        // Passes null as the second argument; afterwards only the destination folder is checked.
        new H2Backup().realizaBackup(destino.getPath(), null);

        // The archive is recognised by its BACKUP_ prefix and .zip suffix, and exactly one must
        // exist after a single call.
        File[] backups = destino.listFiles((dir, nome) -> nome.startsWith("BACKUP_") && nome.endsWith(".zip"));
        assertEquals(1, backups.length);

        // controles criados depois do backup: ele fecha a conexão
        paciente.setNm_paciente("Maria Depois do Backup");
        new PacienteControl().update(paciente);

        // Restores from the archive, so the following lookup must show the name as it was before
        // the update.
        new H2Backup().realizaRestore(backups[0].getPath());

        assertEquals("Maria Antes do Backup", new PacienteControl().findOne(paciente).getNm_paciente());
    }

    @Test
    public void backupAutomaticoVaiParaBackupsEGuardaSoOs35MaisRecentes() throws Exception {
        File backups = new File("backups");
        backups.mkdirs();
        // Empties the backups folder, then creates 36 empty archives numbered 10 to 45; the new
        // backup makes 37, so keeping 35 must remove the two with the lowest numbers, 10 and 11,
        // and keep 12.
        for (File antigo : backups.listFiles()) {
            antigo.delete();
        }
        for (int i = 10; i < 46; i++) {
            new File(backups, "BACKUP_20000101_0000" + i + "_AUTO.zip").createNewFile();
        }

        String gerado = new H2Backup().realizaBackupAuto();

        // The returned path is a real, non-empty archive, unlike the empty placeholder files.
        assertTrue(new File(gerado).length() > 0);
        assertEquals(35, backups.list().length);
        assertFalse(new File(backups, "BACKUP_20000101_000010_AUTO.zip").exists());
        assertFalse(new File(backups, "BACKUP_20000101_000011_AUTO.zip").exists());
        assertTrue(new File(backups, "BACKUP_20000101_000012_AUTO.zip").exists());
    }

    @Test
    public void backupEmPastaSemEscritaLancaIOExceptionEABaseContinuaAberta() throws Exception {
        // Using a plain file as the parent makes the destination folder impossible to create.
        File arquivo = pasta.newFile("nao_e_pasta");
        try {
            new H2Backup().realizaBackup(new File(arquivo, "destino").getPath(), null);
            fail("backup gravado numa pasta que não pode ser criada");
        } catch (IOException esperado) {
            // a tela mostra esta mensagem
        }
        // A query after the failure shows that the connection still works.
        assertNotNull(new PacienteControl().findAll());
    }
}
