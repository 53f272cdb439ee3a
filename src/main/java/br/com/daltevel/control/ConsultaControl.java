/*
 * Wraps a ConsultaDao that lives as long as the controller and makes each write its own
 * transaction. insert, update and delete call the DAO and then commit. If a SQLException occurs
 * they roll back and throw a new SQLException that carries the original message. findOne and
 * findPaciente pass straight to the DAO with no commit or rollback.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.ConsultaDao;
import br.com.daltevel.model.Consulta;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class ConsultaControl {

    /**
     * The DAO is built during field initialisation. Any checked exception its constructor raises
     * therefore has to be declared by the constructor below.
     */
    private final ConsultaDao consultaDao = new ConsultaDao();

    public ConsultaControl() throws IOException, ClassNotFoundException, SQLException{
    }

    public void insert(Consulta consulta) throws SQLException {
        try{
            this.consultaDao.insert(consulta);
            this.consultaDao.commit();
        } catch (SQLException sqlex){
            this.consultaDao.rollback();
            // The new exception carries only the message text, so callers see neither the original
            // cause chain nor its SQL state.
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(Consulta consulta) throws SQLException {
        try{
            this.consultaDao.update(consulta);
            this.consultaDao.commit();
        } catch (SQLException sqlex){
            this.consultaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(Consulta consulta) throws SQLException {
        try{
            this.consultaDao.delete(consulta);
            this.consultaDao.commit();
        } catch (SQLException sqlex){
            this.consultaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public Consulta findOne(Consulta consulta) throws SQLException {
        return this.consultaDao.findOne(consulta);
    }

    public List findPaciente(Consulta consulta) throws SQLException {
        return this.consultaDao.findPaciente(consulta);
    }
}
