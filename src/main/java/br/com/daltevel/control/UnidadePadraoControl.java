package br.com.daltevel.control;

import br.com.daltevel.dao.UnidadePadraoDao;
import br.com.daltevel.model.UnidadePadrao;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Classe passara a chamar uma das "unidadePadraoDao" possiveis para
 * manipular o "Objeto Unidade Padrao" de acordo com a necessidade exigida
 */
public class UnidadePadraoControl {

    private final UnidadePadraoDao unidadePadraoDao;

    public UnidadePadraoControl() throws IOException, ClassNotFoundException, SQLException {
        unidadePadraoDao = new UnidadePadraoDao();
    }

    /**
     * Metodos basicos de CRUD para objeto implemntaram logica de utilizacao dos
     * DAO entre."insert(), update(), delete(), findOne(), findAll().
     *
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public void insert(UnidadePadrao unidadePadrao) throws SQLException {
        try {
            unidadePadraoDao.insert(unidadePadrao);
            unidadePadraoDao.commit();
        } catch (SQLException sqlex) {
            unidadePadraoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Insert sem comando "commit", a responsabilidade do "COMMIT" passa ser
     * da classe que chamar este metodo. Em caso de erro efetua o rollback.
     *
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public void insertSemCommit(UnidadePadrao unidadePadrao) throws SQLException {
        try {
            unidadePadraoDao.insert(unidadePadrao);
        } catch (SQLException sqlex) {
            unidadePadraoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao de um "Unidade Padrão".
     *
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public void update(UnidadePadrao unidadePadrao) throws SQLException {
        try {
            unidadePadraoDao.update(unidadePadrao);
            unidadePadraoDao.commit();
        } catch (SQLException sqlex) {
            unidadePadraoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de exclusao de um "Unidade Padrao".
     *
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public void delete(UnidadePadrao unidadePadrao) throws SQLException {
        try {
            unidadePadraoDao.delete(unidadePadrao);
            unidadePadraoDao.commit();
        } catch (SQLException sqlex) {
            unidadePadraoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de pesquisa de um "Unidade Padrao".
     *
     * @param unidadePadrao
     * @return objeto UnidadePadrao
     * @throws java.sql.SQLException
     */
    public UnidadePadrao findOne(UnidadePadrao unidadePadrao) throws SQLException {
        return unidadePadraoDao.findOne(unidadePadrao);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um o conjunto de dados de
     * "Unidade Padrao".
     *
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        return unidadePadraoDao.findAll();
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Unidade Padrao" atraves da descricao.
     *
     * @return objeto List
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public List findByDesc(UnidadePadrao unidadePadrao) throws SQLException {
        return unidadePadraoDao.findByDesc(unidadePadrao);
    }
    
    
    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Unidade Padrao" atraves da descricao identica.
     *
     * @return objeto List
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public List findByDescIdentico(UnidadePadrao unidadePadrao) throws SQLException {
        return unidadePadraoDao.findByDescIdentico(unidadePadrao);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Unidade Padrao" atraves da Sigla.
     * @return objeto List
     * @param unidadePadrao
     * @throws java.sql.SQLException
     */
    public List findBySigla(UnidadePadrao unidadePadrao) throws SQLException {
        return unidadePadraoDao.findBySigla(unidadePadrao);
    }

    
    
    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Unidade Padrao" atraves do uma String de Codigos.
     * @return objeto List
     * @param codigos - String
     * @throws java.sql.SQLException
     */
    public List findByCodigos(String codigos) throws SQLException {
        return unidadePadraoDao.findByCodigos(codigos);
    }
}
