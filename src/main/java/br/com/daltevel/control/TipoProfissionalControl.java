package br.com.daltevel.control;

import br.com.daltevel.dao.TipoProfissionalDao;
import br.com.daltevel.model.TipoProfissional;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Classe passara a chamar uma das "tipoProfissionalDao" possiveis para
 * manipular o "Objeto Tipo Profissional" de acordo com a necessidade exigida
 */
public class TipoProfissionalControl {

    private final TipoProfissionalDao tipoProfissionalDao;

    public TipoProfissionalControl() throws IOException, ClassNotFoundException, SQLException {
        tipoProfissionalDao = new TipoProfissionalDao();
    }

    /**
     * Metodos basicos de CRUD para objeto implemntaram logica de utilizacao dos
     * DAO entre."insert(), update(), delete(), findOne(), findAll().
     *
     * @param tipoProfissional
     * @throws java.sql.SQLException
     */
    public void insert(TipoProfissional tipoProfissional) throws SQLException {
        try {
            tipoProfissionalDao.insert(tipoProfissional);
            tipoProfissionalDao.commit();
        } catch (SQLException sqlex) {
            tipoProfissionalDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao de um "Tipo Profissional".
     *
     * @param tipoProfissional
     * @throws java.sql.SQLException
     */
    public void update(TipoProfissional tipoProfissional) throws SQLException {
        try {
            tipoProfissionalDao.update(tipoProfissional);
            tipoProfissionalDao.commit();
        } catch (SQLException sqlex) {
            tipoProfissionalDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de exclusao de um "Tipo Profissional".
     *
     * @param tipoProfissional
     * @throws java.sql.SQLException
     */
    public void delete(TipoProfissional tipoProfissional) throws SQLException {
        try {
            tipoProfissionalDao.delete(tipoProfissional);
            tipoProfissionalDao.commit();
        } catch (SQLException sqlex) {
            tipoProfissionalDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de pesquisa de um "Tipo Profissional".
     *
     * @param tipoProfissional
     * @return objeto TipoProfissional
     * @throws java.sql.SQLException
     */
    public TipoProfissional findOne(TipoProfissional tipoProfissional) throws SQLException {
        return tipoProfissionalDao.findOne(tipoProfissional);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um o conjunto de dados de
     * "Tipo Profissional".
     *
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        return tipoProfissionalDao.findAll();
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Tipo Profissional" atraves da DESCRICAO.
     *
     * @return objeto List
     * @param tipoProfissional
     * @throws java.sql.SQLException
     */
    public List findByName(TipoProfissional tipoProfissional) throws SQLException {
        return tipoProfissionalDao.findByName(tipoProfissional);
    }
    
}
