/*
 * Transactional layer over PaisDao for country records. Insert, update and delete commit on
 * success; on SQLException they roll back and rethrow a message-only SQLException. Reads go
 * straight to the DAO.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.PaisDao;
import br.com.daltevel.model.Pais;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class PaisControl {

    /**
     * Single DAO built in the constructor and shared by all calls.
     */
    private final PaisDao paisDao;

    public PaisControl() throws IOException, ClassNotFoundException, SQLException {
        paisDao = new PaisDao();
    }

    public void insert(Pais pais) throws SQLException {
        try {
            paisDao.insert(pais);
            paisDao.commit();
        } catch (SQLException sqlex) {
            paisDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(Pais pais) throws SQLException {
        try {
            paisDao.update(pais);
            paisDao.commit();
        } catch (SQLException sqlex) {
            paisDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(Pais pais) throws SQLException {
        try {
            paisDao.delete(pais);
            paisDao.commit();
        } catch (SQLException sqlex) {
            paisDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public Pais findOne(Pais pais) throws SQLException {
        return paisDao.findOne(pais);
    }

    /**
     * Returns a raw List; its element type is decided by the DAO.
     */
    public List findAll() throws SQLException {
        return paisDao.findAll();
    }

    /**
     * The Pais acts as the search criterion, and the DAO decides which of its fields are matched.
     */
    public List findByName(Pais pais) throws SQLException {
        return paisDao.findByName(pais);
    }

}
