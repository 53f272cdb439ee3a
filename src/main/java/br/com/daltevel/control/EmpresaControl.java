/*
 * Wraps an EmpresaDao and makes insert, update, updateLogo and delete each their own transaction,
 * with a rollback and rethrow on SQLException. The lookups pass straight to the DAO. It also
 * checks CPF and CNPJ check digits through ValidaDigVerificadores. After a false result, the
 * validator's message is left in Erro for the caller to read with getErro.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.EmpresaDao;
import br.com.daltevel.enums.TipoPessoa;
import br.com.daltevel.model.Empresa;
import br.com.daltevel.tools.ValidaDigVerificadores;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class EmpresaControl {

    private final EmpresaDao empresaDao = new EmpresaDao();
    /**
     * Holds the message of the last failed validation. Successful checks leave it as it was, so it
     * is only meaningful right after a false result.
     */
    private String Erro;
    
    public EmpresaControl() throws IOException, ClassNotFoundException, SQLException{
    }

    public void insert(Empresa empresa) throws SQLException {
        try{
            this.empresaDao.insert(empresa);
            this.empresaDao.commit();
        } catch (SQLException sqlex){
            this.empresaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(Empresa empresa) throws SQLException {
        try{
            this.empresaDao.update(empresa);
            this.empresaDao.commit();
        } catch (SQLException sqlex){
            this.empresaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void updateLogo(Empresa empresa) throws SQLException {
        try{
            this.empresaDao.updateLogo(empresa);
            this.empresaDao.commit();
        } catch (SQLException sqlex){
            this.empresaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    public void delete(Empresa empresa) throws SQLException {
        try{
            this.empresaDao.delete(empresa);
            this.empresaDao.commit();
        } catch (SQLException sqlex){
            this.empresaDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }
    
    public Empresa findOne() throws SQLException {
        Empresa empresa = new Empresa();
        // The lookup always uses company code 1.
        empresa.setCd_empresa(1);
        return this.empresaDao.findOne(empresa);
    }

    public List findAll() throws SQLException {
        return this.empresaDao.findAll();
    }

    public List findByName(Empresa empresa) throws SQLException {
        return this.empresaDao.findByName(empresa);
    }
    
    //Verifico se o cpf/cnpj digitado é válido na função!
    public boolean validaCpfCnpj(int tp_pessoa, String nr_cpfcnpj){
        // Removes spaces, dots, hyphens, slashes and parentheses, so "123.456.789-09" becomes
        // "12345678909" before the check digits are tested. A null number throws
        // NullPointerException here.
        nr_cpfcnpj = nr_cpfcnpj.replaceAll("[ .\\-/()]", "").trim();
        
        // A number that is empty after stripping counts as valid. So does a tp_pessoa that matches
        // neither the FISICA nor the JURIDICA index.
        if (!nr_cpfcnpj.isEmpty()){
            ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();
            
            if (tp_pessoa == TipoPessoa.FISICA.getIndice()){
                if(!validaVerificadores.validaCpf(nr_cpfcnpj)) {
                    this.setErro(validaVerificadores.getErro());
                    return false;
                }
            } else {
                if (tp_pessoa == TipoPessoa.JURIDICA.getIndice()){
                    if (!validaVerificadores.validaCnpj(nr_cpfcnpj)) {
                        this.setErro(validaVerificadores.getErro());
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Unlike validaCpfCnpj, this method and validaCnpj pass the number unchanged. No formatting is
     * removed and the empty-input shortcut does not apply.
     */
    public boolean validaCpf(String numeroCpf){
        ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();
        if (!validaVerificadores.validaCpf(numeroCpf)) {
            this.setErro(validaVerificadores.getErro());
            return false;
        }
        return true;
    }
    
    public boolean validaCnpj(String numeroCnpj){
        ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();
        if (!validaVerificadores.validaCnpj(numeroCnpj)) {
            this.setErro(validaVerificadores.getErro());
            return false;
        }
        return true;
    }
    
    public String getErro() {
        return Erro;
    }

    public void setErro(String Erro) {
        this.Erro = Erro;
    }

}
