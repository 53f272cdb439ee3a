/*
 * Handles the system parameters, which are kept as a single row with id 1. update, atualizaVersao
 * and findOne force that id, so callers never supply it. insert and delete use whatever id the
 * caller's object carries. Each write commits on success and rolls back and rethrows a
 * message-only SQLException on failure.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.ParametroSistemaDao;
import br.com.daltevel.model.ParametroSistema;

import java.io.IOException;
import java.sql.SQLException;

public class ParametroSistemaControl {

    private final ParametroSistemaDao paramSistemaDao;

    public ParametroSistemaControl() throws IOException, ClassNotFoundException, SQLException {
        paramSistemaDao = new ParametroSistemaDao();
    }

    public void insert(ParametroSistema paramSistema) throws SQLException {
        try {
            paramSistemaDao.insert(paramSistema);
            paramSistemaDao.commit();
        } catch (SQLException sqlex) {
            paramSistemaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(ParametroSistema paramSistema) throws SQLException {
        try {
            // Overwrites any id the caller set, so every update targets row 1.
            paramSistema.setId_parsistema(1);
            paramSistemaDao.update(paramSistema);
            paramSistemaDao.commit();
        } catch (SQLException sqlex) {
            paramSistemaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Builds a fresh object holding only id 1 and the version string, and hands it to the DAO's
     * version-only update.
     */
    public void atualizaVersao(String versao) throws SQLException {
        try {
            ParametroSistema paramSistema = new ParametroSistema();
            paramSistema.setId_parsistema(1);
            paramSistema.setNr_versaodb(versao);
            paramSistemaDao.atualizaVersao(paramSistema);
            paramSistemaDao.commit();
        } catch (SQLException sqlex) {
            paramSistemaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(ParametroSistema paramSistema) throws SQLException {
        try {
            paramSistemaDao.delete(paramSistema);
            paramSistemaDao.commit();
        } catch (SQLException sqlex) {
            paramSistemaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Looks up row 1; the result is whatever the DAO returns for that id.
     */
    public ParametroSistema findOne() throws SQLException {
        ParametroSistema paramSistema = new ParametroSistema();
        paramSistema.setId_parsistema(1);
        return paramSistemaDao.findOne(paramSistema);
    }
}
