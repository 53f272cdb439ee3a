/*
 * Creates or upgrades the database schema. criarBaseDados uses the CAD_PAIS table as its marker:
 * if the table is missing it runs the DDL.sql and PEM.sql files statement by statement, and
 * otherwise it calls atualizaBaseDados. atualizaBaseDados reads the stored schema version and
 * walks Constants.VERSOESSISTEMA. It applies the embedded upgrade script of each entry after the
 * database version, up to the software version, and records every version it reaches in
 * SIS_PARSISTEMA. Upgrade scripts take an automatic H2 backup first and restore it if any
 * statement fails.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.CriarBaseDadosDao;
import br.com.daltevel.tools.Constants;
import br.com.daltevel.tools.H2Backup;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;

public class CriarBaseDadosControl {

    private CriarBaseDadosDao criarBaseDadosDao = new CriarBaseDadosDao();
    private ParametroSistemaControl paramSistemaControl = new ParametroSistemaControl();
    private static final String DDL = "DDL.sql";
    private static final String PEM = "PEM.sql";
    private static final String DADOS = "DADOS.sql";

    public CriarBaseDadosControl() throws IOException, ClassNotFoundException, SQLException{
    }

    public void criarBaseDados() throws SQLException, IOException {
        try{
            if (!this.criarBaseDadosDao.findTableDataBase("CAD_PAIS")) {
                // DDL.sql runs before PEM.sql. Each one commits statement by statement through
                // carregarScript.
                carregarScript(DDL);
                carregarScript(PEM);
            } else {
                this.atualizaBaseDados();
            }
        } catch (SQLException ex){
            throw new SQLException("Não foi possível criar/atualizar a base de dados! " + ex.getMessage());
        }catch (IOException io) {
            throw new IOException("Erro no procesamento de arquivos de backup/restauração! " + io.getMessage());
        }
    }
    
    public void atualizaBaseDados() throws SQLException, IOException {
        // The loop below stops as soon as it reaches this value in Constants.VERSOESSISTEMA.
        String versaosis = "1.2.0";
        String versaodb = "";
        try{
            // A database without SIS_PARSISTEMA is taken to be version 1.0.4. atualizaVersao110 is
            // the step that creates that table.
            if (!this.criarBaseDadosDao.findTableDataBase("SIS_PARSISTEMA")){
                versaodb = "1.0.4";
            } else {
                versaodb = paramSistemaControl.findOne().getNr_versaodb();
            }
            
            if (!versaodb.equals(versaosis )) {
                // Versions are compared by removing the dots and reading the digits as an integer.
                // For example, 1.2.0 becomes 120 and 1.0.4 becomes 104, so that older database
                // passes. A database at 1.3.0 (130) makes the method refuse to start.
                if (Integer.valueOf(versaosis.replaceAll("\\.", "")) < Integer.valueOf(versaodb.replaceAll("\\.", ""))) {
                    throw new SQLException("A versão do software (" + versaosis + ") não pode ser inferior a versão do banco de dados (" + versaodb + ")! ");
                }
            } else{
                // If the stored version already equals the software version, nothing is applied.
                return;
            }
            
        } catch (SQLException ex){
            throw new SQLException("Não foi possível criar a base de dados! " + ex.getMessage());
        }
 
        // in_atualizar only turns true after the entry equal to versaodb has been passed. Example:
        // with a list of 1.0.4, 1.1.0, 1.2.0 and a database at 1.0.4, the 1.0.4 pass only sets the
        // flag. The 1.1.0 pass runs atualizaVersao110 and records 1.1.0. The 1.2.0 pass runs
        // atualizaVersao120, records 1.2.0 and then breaks. If versaodb is not in the list, no
        // step runs.
        boolean in_atualizar = false;
        for (String versaoatual : Constants.VERSOESSISTEMA) {
            if (in_atualizar) {
                switch (versaoatual) {
                    case "1.1.0":
                        this.atualizaVersao110();
                        break;
                    case "1.2.0":
                        this.atualizaVersao120();
                        break;
                    default:
                        break;
                }
                // The version is recorded after each step, including entries that fall to the
                // default case. A failure in a later step therefore leaves the database marked at
                // the last step that completed.
                atualizaVersaoDB(versaoatual);
            }
            // This check sits after the update so the target version is itself applied before the
            // loop stops. The versaodb check comes last so the flag only affects the next entry.
            if (versaoatual.equals(versaosis)) {
                break;
            }
            if (versaoatual.equals(versaodb)) {
                in_atualizar = true;
            } 
        }
    }
    

    private void carregarScript(String diretorio_arquivo) throws IOException, SQLException{
        String sqlCMD;
        // The whole file is decoded as ISO-8859-1.
        String arquivoScript = this.readFile(diretorio_arquivo, StandardCharsets.ISO_8859_1);
        // Every piece between semicolons is sent as one statement, and that includes any text
        // after the last semicolon.
        String[] sqlsSeparadas = arquivoScript.split("[;]");
        for (String sqlsSeparada : sqlsSeparadas) {
            sqlCMD = sqlsSeparada;
            // CRLF line breaks are flattened to spaces; lone LF characters are left as they are.
            sqlCMD = sqlCMD.replaceAll("\r\n", " ");
            sqlCMD = sqlCMD.replaceAll("\u00ef\u00bb\u00bf", " ");
            try{
                // Each statement commits on its own. A failure partway through keeps the
                // statements already run, rolls back only the failing one, prints its message and
                // rethrows it.
                this.criarBaseDadosDao.executeDDL(sqlCMD);
                this.criarBaseDadosDao.commit();
            } catch(SQLException sqlex){
                this.criarBaseDadosDao.rollback();
                System.out.println(sqlex.getMessage());
                throw new SQLException(sqlex.getMessage());
            }
        }
    }
    
    //Executa os comandos DDL informados; em caso de erro restaura o backup feito antes
    private void atualizaVersao(String comandosDDL) throws SQLException, IOException{
        String sqlCMD;
        // The backup is taken before the first statement. Its returned value is kept so it can be
        // handed to realizaRestore on failure.
        String backup = new H2Backup().realizaBackupAuto();

        String[] cmdSeparados = comandosDDL.split("[;]");
        for (String cmdSeparado : cmdSeparados) {
            sqlCMD = cmdSeparado;
            sqlCMD = sqlCMD.replaceAll("\r\n", " ");
            sqlCMD = sqlCMD.replaceAll("\u00ef\u00bb\u00bf", " ");
            try{
                // A fresh CriarBaseDadosDao replaces the field for every statement, which is why
                // ClassNotFoundException is caught alongside SQLException. The last instance stays
                // in the field afterwards.
                this.criarBaseDadosDao = new CriarBaseDadosDao();
                this.criarBaseDadosDao.executeDDL(sqlCMD);
                this.criarBaseDadosDao.commit();
            } catch(SQLException | ClassNotFoundException sqlex){
                // Restoring the backup taken before the first statement also undoes statements of
                // this script that were already committed.
                new H2Backup().realizaRestore(backup);
                throw new SQLException(sqlex.getMessage());
            }
        }
    }

    private void atualizaVersao110() throws IOException, SQLException{
        // The statements depend on running in this order. The SIS_PARUSUARIO row is inserted
        // before the update copies NM_CAMINHOBACKUP from SIS_LIBACESSO, and that column is dropped
        // only afterwards. The CAD_FORMULA keys, and the foreign keys pointing at them, are
        // dropped before tp_formula is added, filled with 'P' and made NOT NULL. The keys are then
        // rebuilt with tp_formula as their leading column.
        String ddl = "create table SIS_PARSISTEMA (\n" +
"	id_parsistema INTEGER NOT NULL ,\n" +
"	nr_versaodb VARCHAR (20) NOT NULL\n" +
");\n" +
"ALTER TABLE SIS_PARSISTEMA ADD CONSTRAINT SIS_PARSISTEMA_PK PRIMARY KEY ( id_parsistema ) ;\n" +
"insert into SIS_PARSISTEMA VALUES (1, '1.1.0');\n" +
"\n" +
"create table SIS_PARUSUARIO (\n" +
"	id_parusuario INTEGER NOT NULL ,\n" +
"	in_impdescformula BOOLEAN NOT NULL,\n" +
"	in_impcabecrod BOOLEAN NOT NULL,\n" +
"	ds_doctoemite VARCHAR (45) NOT NULL,\n" +
"	nm_caminhobkp VARCHAR (500)\n" +
");\n" +
"\n" +
"ALTER TABLE SIS_PARUSUARIO ADD CONSTRAINT SIS_PARUSUARIO_PK PRIMARY KEY ( id_parusuario ) ;\n" +
"insert into SIS_PARUSUARIO VALUES (1, true, true, 'Receituário', null);\n" +
"\n" +
"update SIS_PARUSUARIO set\n" +
"nm_caminhobkp = (select min(NM_CAMINHOBACKUP) from SIS_LIBACESSO)\n" +
"where id_parusuario = 1;\n" +
"\n" +
"alter table SIS_LIBACESSO DROP COLUMN NM_CAMINHOBACKUP;\n" +
"alter table SIS_LIBACESSO ADD COLUMN DT_EXPIRA DATE;\n" +
"\n" +
"\n" +
"\n" +
"CREATE TABLE CAD_REFPRINCATIVO\n" +
"  ( cd_princativo INTEGER NOT NULL ,\n" +
"  	nr_sequencia  INTEGER NOT NULL ,\n" +
"  	nm_referencia VARCHAR (45) NOT NULL,\n" +
"  	ds_referencia VARCHAR (500) NOT NULL,\n" +
"  	ds_observacao VARCHAR (500)\n" +
"  ) ;\n" +
"ALTER TABLE CAD_REFPRINCATIVO ADD CONSTRAINT CAD_REFPRINCATIVO_PK PRIMARY KEY ( cd_princativo, nr_sequencia ) ;\n" +
"ALTER TABLE CAD_REFPRINCATIVO ADD CONSTRAINT CAD_PRINCATIVO_REFPRINCATIVO_FK FOREIGN KEY ( cd_princativo ) REFERENCES CAD_PRINCATIVO ( cd_princativo ) ;\n" +
"\n" +
"\n" +
"alter table CAD_FORMULA ADD COLUMN in_excluido BOOLEAN;\n" +
"update CAD_FORMULA SET in_excluido = false;\n" +
"alter table CAD_FORMULA ALTER COLUMN in_excluido SET NOT NULL;\n" +
"\n" +
"ALTER TABLE MOV_RECFORMULA DROP CONSTRAINT CAD_FORMULA_MOV_RECFORMULA_FK;\n" +
"ALTER TABLE CAD_PRINCFORMULA DROP CONSTRAINT CAD_FORMULA_PRINCFORMULA_FK;\n" +
"ALTER TABLE CAD_FORMULA DROP CONSTRAINT CAD_FORMULA_PK;\n" +
"ALTER TABLE CAD_PRINCFORMULA DROP CONSTRAINT CAD_PRINCFORMULA_PK;\n" +
"\n" +
"\n" +
"ALTER TABLE CAD_FORMULA ADD COLUMN tp_formula CHAR(1);\n" +
"ALTER TABLE CAD_PRINCFORMULA ADD COLUMN tp_formula CHAR(1);\n" +
"ALTER TABLE MOV_RECFORMULA ADD COLUMN tp_formula CHAR(1);\n" +
"\n" +
"update CAD_FORMULA SET tp_formula = 'P';\n" +
"update CAD_PRINCFORMULA SET tp_formula = 'P';\n" +
"update MOV_RECFORMULA SET tp_formula = 'P';\n" +
"\n" +
"alter table CAD_FORMULA ALTER COLUMN tp_formula SET NOT NULL;\n" +
"alter table CAD_PRINCFORMULA ALTER COLUMN tp_formula SET NOT NULL;\n" +
"alter table MOV_RECFORMULA ALTER COLUMN tp_formula SET NOT NULL;\n" +
"\n" +
"\n" +
"ALTER TABLE CAD_FORMULA ADD CONSTRAINT CAD_FORMULA_PK PRIMARY KEY ( tp_formula, id_formula ) ;\n" +
"ALTER TABLE CAD_PRINCFORMULA ADD CONSTRAINT CAD_PRINCFORMULA_PK PRIMARY KEY ( tp_formula, id_formula, cd_princativo );\n" +
"\n" +
"\n" +
"ALTER TABLE MOV_RECFORMULA ADD CONSTRAINT CAD_FORMULA_MOV_RECFORMULA_FK FOREIGN KEY ( tp_formula, id_formula ) REFERENCES CAD_FORMULA ( tp_formula, id_formula ) ;\n" +
"ALTER TABLE CAD_PRINCFORMULA ADD CONSTRAINT CAD_FORMULA_PRINCFORMULA_FK FOREIGN KEY ( tp_formula, id_formula ) REFERENCES CAD_FORMULA ( tp_formula, id_formula ) ;";
        
        this.atualizaVersao(ddl);
    }

    private void atualizaVersao120() throws IOException, SQLException{
        // Adds the nr_margemsup column and sets it to 10 on row 1 of SIS_PARUSUARIO.
        String ddl = "ALTER TABLE SIS_PARUSUARIO ADD COLUMN nr_margemsup INTEGER;\n" +
"UPDATE SIS_PARUSUARIO SET nr_margemsup = 10 where id_parusuario = 1;";
        
        this.atualizaVersao(ddl);
    }

    /**
     * A new ParametroSistemaControl is built for each version recorded. Its ClassNotFoundException
     * is converted to a SQLException so callers only see the declared exception types.
     */
    private void atualizaVersaoDB(String versao) throws IOException, SQLException {
        try {
                this.paramSistemaControl = new ParametroSistemaControl();
                this.paramSistemaControl.atualizaVersao(versao);
        }
        catch(SQLException | ClassNotFoundException sqlex)
        {
                throw new SQLException(sqlex.getMessage());
        }
    }

    private String readFile(String path, Charset encoding) throws IOException {
        // The whole file is read into memory at once. A bare name such as "DDL.sql" resolves
        // against the process's working directory.
        byte[] encoded = Files.readAllBytes(Paths.get(path));
	return encoding.decode(ByteBuffer.wrap(encoded)).toString();
    }

}
