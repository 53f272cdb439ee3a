package br.com.daltevel.control;

import br.com.daltevel.dao.PrincipioAtivoDao;
import br.com.daltevel.dao.ReferenciaPrincipioAtivoDao;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.ReferenciaPrincipioAtivo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Classe passara a chamar uma das "principioAtivoDao" possiveis para
 * manipular o "Objeto Principio Ativo" de acordo com a necessidade exigida
 */
public class PrincipioAtivoControl {

    private final PrincipioAtivoDao principioAtivoDao;
    private final ReferenciaPrincipioAtivoDao referPrincAtivoDao;

    public PrincipioAtivoControl() throws IOException, ClassNotFoundException, SQLException {
        principioAtivoDao = new PrincipioAtivoDao();
        referPrincAtivoDao = new ReferenciaPrincipioAtivoDao();
    }

    /**
     * Metodos basicos de CRUD para objeto implemntaram logica de utilizacao dos
     * DAO entre."insert(), update(), delete(), findOne(), findAll().
     *
     * @param principioAtivo
     * @throws java.sql.SQLException
     */
    public void insert(PrincipioAtivo principioAtivo) throws SQLException {
        try {
            principioAtivoDao.insert(principioAtivo);
            principioAtivoDao.commit();
        } catch (SQLException sqlex) {
            principioAtivoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Insert sem comando "commit", a responsabilidade do "COMMIT" passa ser
     * da classe que chamar este metodo. Em caso de erro efetua o rollback.
     *
     * @param principioAtivo
     * @throws java.sql.SQLException
     */
    public void insertSemCommit(PrincipioAtivo principioAtivo) throws SQLException {
        try {
            principioAtivoDao.insert(principioAtivo);
        } catch (SQLException sqlex) {
            principioAtivoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de inclusao da referencia para o "Princio
     * Ativo".
     *
     * @param principio
     * @throws java.sql.SQLException
     */
    public void insertReferenciaPrincipio(ReferenciaPrincipioAtivo principio) throws SQLException {
        try {
            referPrincAtivoDao.insert(principio);
        } catch (SQLException sqlex) {
            referPrincAtivoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao da referencia para o "Princio
     * Ativo".
     *
     * @param principio
     * @throws java.sql.SQLException
     */
    public void updateReferenciaPrincipio(ReferenciaPrincipioAtivo principio) throws SQLException {
        try {
            referPrincAtivoDao.update(principio);
        } catch (SQLException sqlex) {
            referPrincAtivoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao de um "Principio Ativo".
     *
     * @param principioAtivo
     * @throws java.sql.SQLException
     */
    public void update(PrincipioAtivo principioAtivo) throws SQLException {
        try {
            principioAtivoDao.update(principioAtivo);
            principioAtivoDao.commit();
        } catch (SQLException sqlex) {
            principioAtivoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de exclusao de um "Principio Ativo".
     *
     * @param principioAtivo
     * @throws java.sql.SQLException
     */
    public void delete(PrincipioAtivo principioAtivo) throws SQLException {
        try {
            principioAtivoDao.delete(principioAtivo);
            principioAtivoDao.commit();
        } catch (SQLException sqlex) {
            principioAtivoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de pesquisa de um "Principio Ativo".
     *
     * @param principioAtivo
     * @return objeto PrincipioAtivo
     * @throws java.sql.SQLException
     */
    public PrincipioAtivo findOne(PrincipioAtivo principioAtivo) throws SQLException {
        return principioAtivoDao.findOne(principioAtivo);
    }

    /**
     * Metodo para tratamento de pesquisa de um "Principio Ativo" com
     * as suas referencias.
     *
     * @param principioAtivo
     * @return objeto PrincipioAtivo
     * @throws java.sql.SQLException
     */
    public PrincipioAtivo findPrincipioCompleto(PrincipioAtivo principioAtivo) throws SQLException {

        PrincipioAtivo obj = principioAtivoDao.findOne(principioAtivo);

        obj.setReferPrincipios(referPrincAtivoDao.findByPrincipio(principioAtivo));
        
        return obj;
    }

    /**
     * Metodo para tratamento basico de pesquisa de um o conjunto de dados de
     * "Principio Ativo".
     *
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        return principioAtivoDao.findAll();
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Principio Ativo" atraves da APROXIMACAO do nome.
     *
     * @return objeto List
     * @param principioAtivo
     * @throws java.sql.SQLException
     */
    public List findByName(PrincipioAtivo principioAtivo) throws SQLException {
        return principioAtivoDao.findByName(principioAtivo);
    }
    
    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Principio Ativo" atraves da IDENTIFICAO do nome.
     *
     * @return objeto List
     * @param principioAtivo
     * @throws java.sql.SQLException
     */
    public List findByNameIdentico(PrincipioAtivo principioAtivo) throws SQLException {
        return principioAtivoDao.findByNameIdentico(principioAtivo);
    }
    
    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Principio Ativo" atraves da uma "String Cd_PrincAtivo".
     *
     * @return objeto List
     * @param codigos - String
     * @throws java.sql.SQLException
     */
    public List findByCodigos(String codigos) throws SQLException {
        return principioAtivoDao.findByCodigos(codigos);
    }
    
    
    /**
     * Metodo para tratamento validacao de identificacao e referencia.
     * 
     * @param list
     * @param nmReferencia
     * @param dsReferencia 
     */
    public void validaAddHyperlink(List<ReferenciaPrincipioAtivo> list,
            String nmReferencia,
            String dsReferencia) {

        for (ReferenciaPrincipioAtivo referPrincipio : list) {
            if (referPrincipio.getNm_referencia().equals(nmReferencia)) {
                throw new RegraNegocioException("Identificação de Referência: '"
                        + nmReferencia
                        + "' já existe neste Principio Ativo!");

            } else if (referPrincipio.getDs_referencia().equals(dsReferencia)) {
                throw new RegraNegocioException("Hyperlink: '"
                        + dsReferencia
                        + "' já está referenciado para o Principio Ativo!");
            }

        }
    }

}
