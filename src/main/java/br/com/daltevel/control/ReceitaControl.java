package br.com.daltevel.control;

import br.com.daltevel.dao.ReceitaDao;
import br.com.daltevel.dao.ReceitaFormulaDao;
import br.com.daltevel.dao.ReceitaPrincipioAtivoDao;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.Receita;
import br.com.daltevel.model.ReceitaFormula;
import br.com.daltevel.model.ReceitaPrincipioAtivo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe passara a chamar uma das "dao" possiveis para
 * manipular o "Objeto Receita" de acordo com a necessidade exigida
 */
public class ReceitaControl {

    private final ReceitaDao receitaDao;
    
    public Integer nrReceita;
    
    public ReceitaControl() throws IOException, ClassNotFoundException, SQLException {
        receitaDao = new ReceitaDao();
    }

    /**
     * Metodos basicos de CRUD para objeto implemntaram logica de utilizacao dos
     * DAO entre."insert(), update(), delete(), findOne(), findAll().
     *
     * @param receita
     * @throws java.sql.SQLException
     */
    public void insert(Receita receita) throws SQLException {
        try {
            receitaDao.insert(receita);
            receitaDao.commit();
            this.nrReceita = receita.getNr_receita();
        } catch (SQLException sqlex) {
            receitaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao de um "Receita".
     *
     * @param receita
     * @throws java.sql.SQLException
     */
    public void update(Receita receita) throws SQLException {
        try {
            receitaDao.update(receita);
            receitaDao.commit();
        } catch (SQLException sqlex) {
            receitaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de exclusao de um "Receita".
     *
     * @param receita
     * @throws java.sql.SQLException
     */
    public void delete(Receita receita) throws SQLException {
        try {
            receitaDao.delete(receita);
            receitaDao.commit();
        } catch (SQLException sqlex) {
            receitaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de "cancelar" uma "Receita".
     *
     * @param receita
     * @throws java.sql.SQLException
     */
    public void cancel(Receita receita) throws SQLException {
        try {
            receitaDao.cancel(receita);
            receitaDao.commit();
        } catch (SQLException sqlex) {
            receitaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    /**
     * Metodo para tratamento basico de pesquisa de um "Receita".
     *
     * @param receita
     * @return objeto Receita
     * @throws java.sql.SQLException
     */
    public Receita findOne(Receita receita) throws SQLException {
        return receitaDao.findOne(receita);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um o conjunto de dados de
     * "Receita".
     *
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        return receitaDao.findAll();
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Paciente" atraves do codigo.
     *
     * @return objeto List
     * @param cd_paciente
     * @throws java.sql.SQLException
     */
    public List findByCodPaciente(Integer cd_paciente) throws SQLException {
        return receitaDao.findByCodPaciente(cd_paciente);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Paciente" atraves do nome.
     *
     * @return objeto List
     * @param nm_paciente
     * @throws java.sql.SQLException
     */
    public List findByNamePaciente(String nm_paciente) throws SQLException {
        return receitaDao.findByNamePaciente(nm_paciente);
    }
    
    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados ao "Profissional" atraves do Codigo.
     *
     * @param cd_profissional
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findByCodProfissional(Integer cd_profissional) throws SQLException {
        return receitaDao.findByCodProfissional(cd_profissional);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados ao "Profissional" atraves do Nome.
     * @param nm_profissional
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findByNameProfissional(String nm_profissional) throws SQLException {
        return receitaDao.findByNameProfissional(nm_profissional);
    }

    /**
     * Metodo para tratamento de pesquisa de um "Receita" com
     * as suas formulas e os principios ativos de cada formula.
     *
     * @param receita
     * @return objeto Receita
     * @throws java.sql.SQLException
     */
    public Receita findReceitaCompleta(Receita receita) throws SQLException, IOException, ClassNotFoundException {

        ReceitaFormulaDao receitaFormulaDao = new ReceitaFormulaDao();
        ReceitaPrincipioAtivoDao recPrincAtivoDao = new ReceitaPrincipioAtivoDao();

        Receita obj = receitaDao.findOne(receita);

        List<ReceitaFormula> listRecFormulas = receitaFormulaDao.findByReceita(receita);

        for (ReceitaFormula recFormula : listRecFormulas) {

            List<ReceitaPrincipioAtivo> listRecPrincipios = recPrincAtivoDao.findByReceitaFormula(recFormula);

            recFormula.setRecPrincipios(listRecPrincipios);
        }

        obj.setRecFormulas(listRecFormulas);

        return obj;
    }
    
    /**
     * Metodo para validar se algum principio ativo a incluir ja existe
     * na formula da receita.
     * 
     * @param listAdd
     * @param listAtual
     */
    public void validaAddPrincipio(ArrayList<ReceitaPrincipioAtivo> listAdd,
            ArrayList<ReceitaPrincipioAtivo> listAtual) {

        for (ReceitaPrincipioAtivo recPrincipioAdd : listAdd) {
            for (ReceitaPrincipioAtivo recPrincipioAtual : listAtual) {
                if (recPrincipioAtual.getPrincAtivo().equals(recPrincipioAdd.getPrincAtivo())) {
                    throw new RegraNegocioException("Princípio Ativo: '"
                            + recPrincipioAdd.getPrincAtivo().getCd_princativo()
                            + " - "
                            + recPrincipioAdd.getPrincAtivo().getNm_princativo()
                            + "' já existe nesta Fórmula da Receita!");
                }                         
            }
        }
    }
    
    public Integer getNrReceita() {
        return nrReceita;
    }

    public void setNrReceita(Integer nrReceita) {
        this.nrReceita = nrReceita;
    }
   
}
