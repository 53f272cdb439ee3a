package br.com.daltevel.control;

import br.com.daltevel.dao.ProfissionalDao;
import br.com.daltevel.model.Profissional;
import br.com.daltevel.tools.ValidaDigVerificadores;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Classe passara a chamar uma das "profissionalDao" possiveis para
 * manipular o "Objeto Profissional" de acordo com a necessidade exigida
 */
public class ProfissionalControl {

    private final ProfissionalDao profissionalDao;
    private String Erro;
    
    public ProfissionalControl() throws IOException, ClassNotFoundException, SQLException {
        profissionalDao = new ProfissionalDao();
    }

    /**
     * Metodos basicos de CRUD para objeto implemntaram logica de utilizacao dos
     * DAO entre."insert(), update(), delete(), findOne(), findAll().
     *
     * @param profissional
     * @throws java.sql.SQLException
     */
    public void insert(Profissional profissional) throws SQLException {
        try {
            profissionalDao.insert(profissional);
            profissionalDao.commit();
        } catch (SQLException sqlex) {
            profissionalDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de alteracao de um "Profissional".
     *
     * @param profissional
     * @throws java.sql.SQLException
     */
    public void update(Profissional profissional) throws SQLException {
        try {
            profissionalDao.update(profissional);
            profissionalDao.commit();
        } catch (SQLException sqlex) {
            profissionalDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de exclusao de um "Profissional".
     *
     * @param profissional
     * @throws java.sql.SQLException
     */
    public void delete(Profissional profissional) throws SQLException {
        try {
            profissionalDao.delete(profissional);
            profissionalDao.commit();
        } catch (SQLException sqlex) {
            profissionalDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Metodo para tratamento basico de pesquisa de um "Profissional".
     *
     * @param unidadePadrao
     * @return objeto Profissional
     * @throws java.sql.SQLException
     */
    public Profissional findOne(Profissional unidadePadrao) throws SQLException {
        return profissionalDao.findOne(unidadePadrao);
    }

    /**
     * Metodo para tratamento basico de pesquisa de um o conjunto de dados de
     * "Profissional".
     *
     * @return objeto List
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        return profissionalDao.findAll();
    }

    /**
     * Metodo para tratamento basico de pesquisa de um conjunto de dados
     * ligados a um "Profissional" atraves do nome.
     *
     * @return objeto List
     * @param profissional
     * @throws java.sql.SQLException
     */
    public List findByName(Profissional profissional) throws SQLException {
        return profissionalDao.findByName(profissional);
    }
    
    /**
     * Metodo para tratamento basico de pesquisa de um "Profissional" atraves do
     * NR_CPF.
     *
     * @param profissional
     * @return objeto Profissional
     * @throws java.sql.SQLException
     */
    public Profissional findByCPF(Profissional profissional) throws SQLException {
        return profissionalDao.findByCPF(profissional);
    }
    
    /**
     * Metodo para efetuar validacao numerica do CPF, desconsiderando a
     * pontuacao. Valor vazio e considerado valido.
     * 
     * @param nr_cpfcnpj
     * @return Boolean true ou false
     */
    public boolean validaCpfCnpj(String nr_cpfcnpj) {

        nr_cpfcnpj = nr_cpfcnpj.replaceAll("[ .\\-/()]", "").trim();

        if (!nr_cpfcnpj.isEmpty()) {

            ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();

            if (!validaVerificadores.validaCpf(nr_cpfcnpj)) {
                setErro(validaVerificadores.getErro());
                return false;
            }
        }
        return true;
    }

    /**
     * Metodo para efetuar validacao numerica da chamada do CPF.
     * 
     * @param numeroCpf
     * @return Boolean true ou false
     */
    public boolean validaCpf(String numeroCpf) {

        ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();

        if (!validaVerificadores.validaCpf(numeroCpf)) {
            setErro(validaVerificadores.getErro());
            return false;
        }else{
            return true;
        }
    }
    
    public String getErro() {
        return Erro;
    }

    public void setErro(String Erro) {
        this.Erro = Erro;
    }
}
