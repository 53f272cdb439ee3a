/*
 * Handles the user parameters, kept in the row with id 1 for findOne and atualizaCaminhoPadrao.
 * insert, update and delete use the caller's object as given. Writes commit on success and roll
 * back and rethrow a message-only SQLException on failure. getCaminhoPadraoBackup reads the backup
 * folder through findOne, so it sees the same row that atualizaCaminhoPadrao writes.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.ParametroUsuarioDao;
import br.com.daltevel.model.ParametroUsuario;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class ParametroUsuarioControl {

    private final ParametroUsuarioDao puserDao;

    public ParametroUsuarioControl() throws IOException, ClassNotFoundException, SQLException {
        puserDao = new ParametroUsuarioDao();
    }

    public void insert(ParametroUsuario paramUser) throws SQLException {
        try {
            puserDao.insert(paramUser);
            puserDao.commit();
        } catch (SQLException sqlex) {
            puserDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(ParametroUsuario paramUser) throws SQLException {
        try {
            puserDao.update(paramUser);
            puserDao.commit();
        } catch (SQLException sqlex) {
            puserDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Updates only the backup path of row 1 through updateCaminhoBkp. The new object carries just
     * the id and the path.
     */
    public void atualizaCaminhoPadrao(String novoCaminho) throws SQLException {
        try {
            ParametroUsuario paramUsuario = new ParametroUsuario();
            paramUsuario.setId_parusuario(1);
            paramUsuario.setNm_caminhobkp(novoCaminho);
            puserDao.updateCaminhoBkp(paramUsuario);
            puserDao.commit();
        } catch (SQLException sqlex) {
            puserDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(ParametroUsuario paramUser) throws SQLException {
        try {
            puserDao.delete(paramUser);
            puserDao.commit();
        } catch (SQLException sqlex) {
            puserDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Always queries id 1, regardless of which rows exist.
     */
    public ParametroUsuario findOne() throws SQLException {
        ParametroUsuario paramUser = new ParametroUsuario();
        paramUser.setId_parusuario(1);
        return puserDao.findOne(paramUser);
    }

    public List findAll() throws SQLException {
        return puserDao.findAll();
    }

    public List findByName(ParametroUsuario paramUser) throws SQLException {
        return puserDao.findByName(paramUser);
    }

    /**
     * Returns "" when row 1 is not found; otherwise returns the stored backup path as the row
     * holds it.
     */
    public String getCaminhoPadraoBackup() throws SQLException {
        String caminho = "";
        ParametroUsuario paramUsuario = findOne();
        if (paramUsuario != null) {
            caminho = paramUsuario.getNm_caminhobkp();
        }

        return caminho;
    }
}
