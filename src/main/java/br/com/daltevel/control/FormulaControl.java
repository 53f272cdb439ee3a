/*
 * Coordinates two DAOs, one for formulas and one for the links between a formula and its
 * principios. insert, update and delete commit at once. insertSemCommit, updateSemCommit,
 * insertPrincipio and deletePrincipios leave their changes pending, so a caller can combine
 * several and finish with commit or rollback. findFormulaCompleta builds a formula together with
 * its principios. validaAddPrincipio rejects adding a principio the list already contains.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.FormulaDao;
import br.com.daltevel.dao.PrincipioFormulaDao;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.PrincipioFormula;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class FormulaControl {

    private final FormulaDao formulaDao = new FormulaDao();
    /**
     * This class calls only rollback on this DAO, when insertPrincipio fails. commit() and
     * rollback() below act on formulaDao alone.
     */
    private final PrincipioFormulaDao princFormulaDao = new PrincipioFormulaDao();

    public FormulaControl() throws IOException, ClassNotFoundException, SQLException{
    }

    public void insert(Formula formula) throws SQLException {
        try{
            this.formulaDao.insert(formula);
            this.formulaDao.commit();
        } catch (SQLException sqlex){
            this.formulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    /**
     * The new formula stays pending until commit() or rollback() is called. A failed insert rolls
     * back whatever formulaDao had pending.
     */
    public void insertSemCommit(Formula formula) throws SQLException {
        try{
            this.formulaDao.insert(formula);
        } catch (SQLException sqlex){
            this.formulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    public void insertPrincipio(PrincipioFormula principio) throws SQLException {
        try{
            this.princFormulaDao.insert(principio);
        } catch (SQLException sqlex){
            this.princFormulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(Formula formula) throws SQLException {
        try{
            this.formulaDao.update(formula);
            this.formulaDao.commit();
        } catch (SQLException sqlex){
            this.formulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void updateSemCommit(Formula formula) throws SQLException {
        try{
            this.formulaDao.update(formula);
        } catch (SQLException sqlex){
            this.formulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    public void delete(Formula formula) throws SQLException {
        try{
            this.formulaDao.delete(formula);
            this.formulaDao.commit();
        } catch (SQLException sqlex){
            this.formulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Runs through formulaDao without committing, so a following commit() or rollback() settles it
     * together with the other pending changes on that DAO.
     */
    public void deletePrincipios(Formula formula) throws SQLException {
        try{
            this.formulaDao.deletePrincipios(formula);
        } catch (SQLException sqlex){
            this.formulaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * If the commit fails, a rollback is attempted and any error from it is ignored. The commit's
     * SQLException is then rethrown wrapped in an unchecked RuntimeException, so callers do not
     * have to declare it.
     */
    public void commit() {
        try{
            this.formulaDao.commit();
        } catch (SQLException ex){
            try {
                this.formulaDao.rollback();
            } catch (SQLException ex1) {
            }
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

     /**
      * Errors from the rollback are swallowed, so callers cannot tell whether it succeeded.
      */
     public void rollback() {
        try{
            this.formulaDao.rollback();
        } catch (SQLException ex){
        }
    }

    public Formula findOne(Formula formula) throws SQLException {
        return this.formulaDao.findOne(formula);
    }

    public List findAll(Integer tp_consulta) throws SQLException {
        return this.formulaDao.findAll(tp_consulta);
    }

    public List findAllNaoCancelada(Integer tp_consulta) throws SQLException {
        return this.formulaDao.findAllNaoCancelada(tp_consulta);
    }
    
    public List findByDesc(Formula formula) throws SQLException {
        return this.formulaDao.findByDesc(formula);
    }
 
    public List findByChaves(Formula formula) throws SQLException {
        return this.formulaDao.findByChaves(formula);
    }
  
    public List findByDescIdentico(Formula formula) throws SQLException {
        return this.formulaDao.findByDescIdentico(formula);
    }

    public List findByDescricoes(Formula formula) throws SQLException {
        return this.formulaDao.findByDescricoes(formula);
    }
    
    public Formula findFormulaCompleta(Formula formula) throws SQLException {
        // The formula is loaded first, and then its principios are looked up with the same
        // argument rather than the loaded obj. The argument's key fields must therefore already be
        // set.
        Formula obj = this.formulaDao.findOne(formula);
        obj.setPrincipios(this.princFormulaDao.findByFormula(formula));
        return obj;
    }
    
    public PrincipioFormula findOnePrincipio(PrincipioFormula principio) throws SQLException {
        PrincipioFormula obj =  this.princFormulaDao.findOne(principio);
        return obj;
    }
    
    public List findAllPrincFormula() throws SQLException {
        return this.princFormulaDao.findAll();
    }
    
    public void validaAddPrincipio(List<PrincipioFormula> list, PrincipioAtivo novoPrincipio) {
        // Duplicates are found with PrincipioAtivo's equals. The first match throws
        // RegraNegocioException, and an empty list or no match returns normally.
        for (PrincipioFormula princFormula : list) {
            if (princFormula.getPrincAtivo().equals(novoPrincipio)) {
                throw new RegraNegocioException("Princípio Ativo: '" + novoPrincipio.getNm_princativo() + "' já existe nesta Fórmula!");
            }
        }
    }

}
