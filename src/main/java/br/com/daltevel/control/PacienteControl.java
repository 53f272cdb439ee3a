/*
 * Patient operations over PacienteDao, with commit or rollback around each write and direct
 * pass-through for lookups. CPF checks are delegated to ValidaDigVerificadores. On failure they
 * return false and copy the validator's message into Erro, which the caller reads with getErro.
 * Erro is never cleared on success, so it may still hold a message from an earlier failed check.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.PacienteDao;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.tools.ValidaDigVerificadores;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class PacienteControl {

    private final PacienteDao pacienteDao;
    /**
     * Last validation message; written only when a check fails.
     */
    private String Erro;

    public PacienteControl() throws IOException, ClassNotFoundException, SQLException {
        pacienteDao = new PacienteDao();
    }

    public void insert(Paciente paciente) throws SQLException {
        try {
            pacienteDao.insert(paciente);
            pacienteDao.commit();
        } catch (SQLException sqlex) {
            pacienteDao.rollback();
            // Rethrows with the message only, so the SQL state and cause of the original exception
            // are dropped.
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(Paciente paciente) throws SQLException {
        try {
            pacienteDao.update(paciente);
            pacienteDao.commit();
        } catch (SQLException sqlex) {
            pacienteDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(Paciente paciente) throws SQLException {
        try {
            pacienteDao.delete(paciente);
            pacienteDao.commit();
        } catch (SQLException sqlex) {
            pacienteDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public Paciente findOne(Paciente paciente) throws SQLException {
        return pacienteDao.findOne(paciente);
    }

    public Paciente findOneNome(Paciente paciente) throws SQLException {
        return pacienteDao.findOneNome(paciente);
    }

    public List findAll() throws SQLException {
        return pacienteDao.findAll();
    }

    public List findByName(Paciente paciente) throws SQLException {
        return pacienteDao.findByName(paciente);
    }

    public Paciente findByCPF(Paciente paciente) throws SQLException {
        return pacienteDao.findByCPF(paciente);
    }

    /**
     * Strips spaces, dots, hyphens, slashes and parentheses, then trims, so "123.456.789-09"
     * becomes "12345678909". The result is checked with validaCpf only. A string that is empty
     * after stripping counts as valid, so a blank field passes. A null argument throws
     * NullPointerException.
     */
    public boolean validaCpfCnpj(String nr_cpfcnpj) {
        nr_cpfcnpj = nr_cpfcnpj.replaceAll("[ .\\-/()]", "").trim();
        if (!nr_cpfcnpj.isEmpty()) {
            ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();
            if (!validaVerificadores.validaCpf(nr_cpfcnpj)) {
                this.setErro(validaVerificadores.getErro());
                return false;
            }
        }
        return true;
    }

    /**
     * Passes the string unchanged, so any formatting characters reach the validator. Unlike
     * validaCpfCnpj, empty input is not accepted up front.
     */
    public boolean validaCpf(String numeroCpf) {
        ValidaDigVerificadores validaVerificadores = new ValidaDigVerificadores();
        if (!validaVerificadores.validaCpf(numeroCpf)) {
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
