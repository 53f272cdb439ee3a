/*
 * Transactional layer over MunicipioDao for city records. Each write commits on success, and on
 * SQLException it rolls back and rethrows a new SQLException carrying only the message. Lookups
 * pass straight through to the DAO, with no transaction handling.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.MunicipioDao;
import br.com.daltevel.model.Municipio;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class MunicipioControl {

    /**
     * One DAO, created in the constructor and used by every call, so commit and rollback apply to
     * this same instance.
     */
    private final MunicipioDao municipioDao;

    public MunicipioControl() throws IOException, ClassNotFoundException, SQLException {
        municipioDao = new MunicipioDao();
    }

    public void insert(Municipio municipio) throws SQLException {
        try {
            municipioDao.insert(municipio);
            municipioDao.commit();
        } catch (SQLException sqlex) {
            municipioDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(Municipio municipio) throws SQLException {
        try {
            municipioDao.update(municipio);
            municipioDao.commit();
        } catch (SQLException sqlex) {
            municipioDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(Municipio municipio) throws SQLException {
        try {
            municipioDao.delete(municipio);
            municipioDao.commit();
        } catch (SQLException sqlex) {
            municipioDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public Municipio findOne(Municipio municipio) throws SQLException {
        return municipioDao.findOne(municipio);
    }

    /**
     * Delegates to the DAO's name-based single lookup; the matching rule lives in the DAO.
     */
    public Municipio findOneNome(Municipio municipio) throws SQLException {
        return municipioDao.findOneNome(municipio);
    }

    public List findAll() throws SQLException {
        return municipioDao.findAll();
    }

    public List findByName(Municipio municipio) throws SQLException {
        return municipioDao.findByName(municipio);
    }
    
    /**
     * The state code reaches the DAO unchanged; it is not checked or normalised here.
     */
    public List findByUf(String cd_uf) throws SQLException {
        return municipioDao.findByUf(cd_uf);
    }
}
