/*
 * Wraps an EnfermidadeDao. insert, update and delete commit each change, and roll back and rethrow
 * on SQLException. insertSemCommit leaves its row uncommitted. The find methods pass their
 * arguments straight to the DAO.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.EnfermidadeDao;
import br.com.daltevel.model.Enfermidade;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class EnfermidadeControl {

    private final EnfermidadeDao enfermidadeDao = new EnfermidadeDao();

    public EnfermidadeControl() throws IOException, ClassNotFoundException, SQLException{
    }

    public void insert(Enfermidade enfermidade) throws SQLException {
        try{
            this.enfermidadeDao.insert(enfermidade);
            this.enfermidadeDao.commit();
        } catch (SQLException sqlex){
            this.enfermidadeDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    /**
     * The row stays uncommitted in this controller's DAO. It is only committed when a committing
     * method later runs on the same DAO. A failure still rolls back through the DAO, along with
     * whatever else it had pending.
     */
    public void insertSemCommit(Enfermidade enfermidade) throws SQLException {
        try{
            this.enfermidadeDao.insert(enfermidade);
        } catch (SQLException sqlex){
            this.enfermidadeDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    public void update(Enfermidade enfermidade) throws SQLException {
        try{
            this.enfermidadeDao.update(enfermidade);
            this.enfermidadeDao.commit();
        } catch (SQLException sqlex){
            this.enfermidadeDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    public void delete(Enfermidade enfermidade) throws SQLException {
        try{
            this.enfermidadeDao.delete(enfermidade);
            this.enfermidadeDao.commit();
        } catch (SQLException sqlex){
            this.enfermidadeDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public Enfermidade findOne(Enfermidade enfermidade) throws SQLException {
        return this.enfermidadeDao.findOne(enfermidade);
    }

    public List findAll() throws SQLException {
        return this.enfermidadeDao.findAll();
    }

    public List findByName(Enfermidade enfermidade) throws SQLException {
        return this.enfermidadeDao.findByName(enfermidade);
    }

    public List findByNameIdentico(Enfermidade enfermidade) throws SQLException {
        return this.enfermidadeDao.findByNameIdentico(enfermidade);
    }
    
    /**
     * The codes go to the DAO as one string; this method neither parses nor checks them.
     */
    public List findByCodigos(String codigos) throws SQLException {
        return this.enfermidadeDao.findByCodigos(codigos);
    }

}
