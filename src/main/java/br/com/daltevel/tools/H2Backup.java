/*
 * Backs up and restores the H2 database named "database" in the working directory, using H2's
 * Backup and Restore tools. Each operation first checks its input, closes the shared Conexao
 * connection, runs the tool and then builds a new Dao. A backup zip is written into the working
 * directory and then moved to the destination. A restore first tries an automatic backup into
 * ./backups and goes on even if that fails. Automatic backups are pruned to 35 files, deleting the
 * ones that sort first under FileNameComparator, and any failure is rethrown as an IOException
 * carrying only the message.
 */
package br.com.daltevel.tools;

import br.com.daltevel.comparator.FileNameComparator;
import br.com.daltevel.dao.Dao;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.h2.message.DbException;
import org.h2.tools.Backup;
import org.h2.tools.Restore;

public class H2Backup {

    private final String STARTS_BACKUP_NAME = "BACKUP_";
    private final String ENDS_BACKUP_NAME = ".zip";
    private final String DIRETORIO_DATABASE = "./";

    /**
     * Falls back to "/" when the property is unset or cannot be read.
     */
    private final String FILE_SEPARATOR = H2Backup.getProperty("file.separator", "/");

    public void realizaBackup(String caminhoDestino, String nomeArquivo) throws IOException {
        // Throws before the connection is touched when neither database.h2.db nor database.mv.db
        // exists.
        existsDataBase();

        // A null or empty name is replaced by a generated one of the form
        // BACKUP_yyyyMMdd_HHmmss.zip.
        if (nomeArquivo == null || nomeArquivo.isEmpty()) {
            nomeArquivo = geraNomeArquivo(false);
        }

        // The zip is created under the plain file name, which is why moveArquivoDestino later
        // looks for it in DIRETORIO_DATABASE.
        String[] args = new String[]{"-dir", DIRETORIO_DATABASE, "-db", "database", "-file", nomeArquivo};
        try {
            // Fecha conexão para executar o Backup
            Conexao c = Conexao.getInstancy();
            c.desconecta();

            Backup b = new Backup();
            b.runTool(args);

            moveArquivoDestino(nomeArquivo, caminhoDestino);

            // Reabre a conexão
            Dao dao = new Dao();
        } catch (DbException | SQLException | IOException | ClassNotFoundException ex) {
            // Only the message survives, so the cause and its stack trace are lost; a failure
            // anywhere above also skips the Dao construction that follows.
            throw new IOException(ex.getMessage());
        }
    }

    public void realizaRestore(String caminhoBackup) throws IOException {
        // Runs before any backup or disconnect; a null path fails here with a NullPointerException
        // from isEmpty.
        isValidBackup(caminhoBackup);

        String[] args = new String[]{"-dir", DIRETORIO_DATABASE, "-db", "database", "-file", caminhoBackup};
        try {
            // This inner try makes the safety backup best effort: a missing database or a failed
            // automatic backup does not stop the restore. realizaBackupAuto closes and reopens the
            // connection on its own.
            try {
                existsDataBase();
                realizaBackupAuto();
            }
            catch (IOException e) {/* Falha no backup automático não impede o restore */}

            // Fecha conexão para executar o Restore
            Conexao c = Conexao.getInstancy();
            c.desconecta();

            Restore r = new Restore();
            // Uses the same -dir and -db values as the backup, so the zip is extracted back into
            // the working directory.
            r.runTool(args);

            // Reabre a conexão
            Dao dao = new Dao();
        } catch (DbException | SQLException | IOException | ClassNotFoundException ex) {
            throw new IOException(ex.getMessage());
        }
    }

    /**
     * Realiza backup automático do sistema chamando o backup normal, com
     * destino no diretório "./backups" da aplicação. Cria automaticamente o
     * nome do arquivo sendo:
     * BACKUP_"ANOMESDIA_HORAMINUTOSEGUNDO"_AUTO.zip Exclui arquivos
     * excedentes -> Mantém 35 arquivos, excluindo os primeiros na ordem do
     * FileNameComparator.
     *
     */
    public String realizaBackupAuto() throws IOException {

        // Relative to the working directory, not to the database directory constant.
        String caminhoDestino = "."+FILE_SEPARATOR+"backups";
        String nomeArquivo = geraNomeArquivo(true);

        this.realizaBackup(caminhoDestino, nomeArquivo);
        // Pruning runs after the backup, so the new file is counted among the 35 kept.
        this.limpezaBackupAuto(caminhoDestino);
        return caminhoDestino+FILE_SEPARATOR+nomeArquivo;
    }

    private void limpezaBackupAuto(String caminho) {
        File file = new File(caminho);

        // The match ignores case for the prefix, the "_AUTO" marker and the extension, so manual
        // backups in the same folder are never pruned.
        File[] files = file.listFiles(
                new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                name = name.toUpperCase();
                return name.startsWith(STARTS_BACKUP_NAME)
                        && name.contains("_AUTO")
                        && name.endsWith(ENDS_BACKUP_NAME.toUpperCase());
            }
        });

        Arrays.sort(files, new FileNameComparator());

        // Lista tamanho maior que 35 (Padrão de backups excedentes), exclui
        // diferença
        final int qtdeExcluir = files.length - 35;
        int i, j;
        int qtdeExcluido = 0;
        // With 35 or fewer files, qtdeExcluir is zero or negative and nothing is deleted.
        if (qtdeExcluir > 0) {
            for (i = 0, j = files.length; i < j; i++) {

                File arquivo = files[i];
                arquivo.delete();

                qtdeExcluido++;
                if (qtdeExcluido == qtdeExcluir) {
                    break;
                }
            }
        }

    }

    private void existsDataBase() throws IOException {
        String databaseName = "database.h2.db";
        File databaseFile = new File(DIRETORIO_DATABASE+FILE_SEPARATOR+databaseName);
        if (!databaseFile.exists()) {
            // The error message names only the .mv.db file, because it is the last one checked.
            databaseName = "database.mv.db";
            databaseFile = new File(DIRETORIO_DATABASE+FILE_SEPARATOR+databaseName);
            if (!databaseFile.exists()) {
                throw new IOException("Banco de Dados: "+databaseName+" não encontrado no diretório do Sistema!");
            }
        }
    }

    private void isValidBackup(String caminhoBackup) throws IOException {
        if (caminhoBackup.isEmpty()) {
            throw new IOException("Arquivo de backup não informado!");
        }
        // Unlike the pruning filter, this check is case-sensitive and accepts the prefix anywhere
        // in the path, including in a directory name.
        if (!caminhoBackup.contains(STARTS_BACKUP_NAME) || !caminhoBackup.endsWith(ENDS_BACKUP_NAME)) {
            throw new IOException("Arquivo informado não é um Backup válido da base de dados do sistema!");
        }
        File backupFile = new File(caminhoBackup);
        if (!backupFile.exists()) {
            throw new IOException("Arquivo de backup '"+caminhoBackup+"' não existe!");
        }
        if (!backupFile.isFile()) {
            throw new IOException("Caminho informado '"+caminhoBackup+"' não é de um arquivo!");
        }
    }

    private void moveArquivoDestino(String nomeArquivo, String caminhoDestino) throws IOException {
        // The source is where the Backup tool wrote the zip, in the working directory.
        File fileOrigem = new File(DIRETORIO_DATABASE+FILE_SEPARATOR+nomeArquivo);
        File fileDestino = new File(caminhoDestino+FILE_SEPARATOR+nomeArquivo);
        ManipulaArquivos manipula = new ManipulaArquivos();
        manipula.move(fileOrigem, fileDestino);
    }

    private String geraNomeArquivo(boolean in_automatico) {
        String nomeArquivo = "";
        String dataHora = toStringDataHora(getDataHoraAtual());
        // These replacements turn "yyyy/MM/dd HH:mm:ss" into "yyyyMMdd_HHmmss". Because precision
        // is one second, two backups started in the same second get the same name.
        dataHora = dataHora.replaceAll("/", "");
        dataHora = dataHora.replaceAll(":", "");
        dataHora = dataHora.replaceAll(" ", "_");

        if (in_automatico) {
            nomeArquivo = STARTS_BACKUP_NAME + dataHora + "_AUTO" + ENDS_BACKUP_NAME;
        } else {
            nomeArquivo = STARTS_BACKUP_NAME + dataHora + ENDS_BACKUP_NAME;
        }
        return nomeArquivo;
    }

    private String toStringDataHora(Timestamp date) {
        // HH gives a 24-hour clock, so the names sort in time order within a day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dataHora = sdf.format(date);
        return dataHora;
    }

    private Timestamp getDataHoraAtual() {
        Timestamp dataAtual = new java.sql.Timestamp(Calendar.getInstance().getTimeInMillis());
        return dataAtual;
    }

    /**
     * Gets the system property indicated by the specified key, returning the
     * default value if it is not set or cannot be read.
     *
     * @param key the system property name
     * @param defaultValue a default value
     * @return the value
     */
    public static String getProperty(String key, String defaultValue) {
        try {
            return System.getProperty(key, defaultValue);
        } catch (SecurityException se) {
            return defaultValue;
        }
    }    
}
