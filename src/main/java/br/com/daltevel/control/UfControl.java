package br.com.daltevel.control;

import br.com.daltevel.dao.UfDao;
import br.com.daltevel.model.Uf;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Classe passara a chamar uma das "ufDao" possiveis para
 * manipular o "Objeto UF" de acordo com a necessidade exigida
 */
public class UfControl {

    private final UfDao ufDao;
    
    public UfControl() throws IOException, ClassNotFoundException, SQLException {
        this.ufDao = new UfDao();
    }

    /**
     * Metodos basicos de CRUD para objeto implemntaram logica de utilizacao dos
     * DAO entre."insert(), update(), delete(), findOne(), findAll().
     *
     * @param uf
     * @throws java.sql.SQLException
     */
    public void insert(Uf uf) throws SQLException {
        try {
            ufDao.insert(uf);
            ufDao.commit();
        } catch (SQLException sqlex) {
            ufDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao de um "uf".
     *
     * @param uf
     * @throws java.sql.SQLException
     */
    public void update(Uf uf) throws SQLException {
        try {
            ufDao.update(uf);
            ufDao.commit();
        } catch (SQLException sqlex) {
            ufDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de exclusao de um "uf".
     *
     * @param uf
     * @throws java.sql.SQLException
     */
    public void delete(Uf uf) throws SQLException {
        try {
            ufDao.delete(uf);
            ufDao.commit();
        } catch (SQLException sqlex) {
            ufDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de pesquisa de um "uf".
     *
     * @param uf
     * @return objeto uf
     * @throws java.sql.SQLException
     */
    public Uf findOne(Uf uf) throws SQLException {
        return ufDao.findOne(uf);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um o conjunto de dados de
     * "uf".
     *
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        return ufDao.findAll();
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "uf" atraves do nome.
     *
     * @return objeto List
     * @param uf
     * @throws java.sql.SQLException
     */
    public List findByName(Uf uf) throws SQLException {
        return ufDao.findByName(uf);
    }
    
}
