/*
 * Holds the connection taken from Conexao.getInstancy() plus the statement and result set a
 * subclass is currently working with. Subclasses prepare pstmt themselves and then call one of the
 * execute helpers, which run it and rethrow driver errors as new SQLExceptions carrying only a
 * message. Transactions are left to callers through commit and rollback.
 */
package br.com.daltevel.dao;

import br.com.daltevel.tools.Conexao;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class Dao {

    public Connection conexao;
    private final Conexao c;
    /**
     * Subclasses assign this before calling a helper, and the helpers run whatever statement is
     * stored here, so preparing must come before executing.
     */
    protected PreparedStatement pstmt;
    /**
     * Set by executeSQL; the code that reads it through getResultset is responsible for closing
     * it.
     */
    protected ResultSet resultset;
    private ResultSetMetaData metaData;

    public Dao() throws IOException, ClassNotFoundException, SQLException {
        c = Conexao.getInstancy();
        conexao = c.getConexao();
    }

    /**
     * A duplicate key gets a fixed message and any other failure keeps the driver's text; the new
     * exception does not carry the original error code, SQLState or cause.
     */
    protected void insertSQL() throws SQLException {

        try {
            pstmt.executeUpdate();
        } catch (SQLException sqlex) {
            String mensagem;
            // unique key violation
            if (sqlex.getErrorCode() == 1 || sqlex.getSQLState().equals("23505")) {
                mensagem = "Registro já existente no banco de dados!";
            } else {
                mensagem = sqlex.getMessage();
            }
            throw new SQLException(mensagem);
        }
    }

    protected void deleteSQL() throws SQLException {
        try {
            pstmt.executeUpdate();
        } catch (SQLException sqlex) {
            String mensagem;
            // foreign key violation: the record is still referenced
            if (sqlex.getErrorCode() == 2292 || sqlex.getSQLState().equals("23503")) {
                mensagem = "O registro não pode ser excluído porque está sendo utilizado em algum Cadastro/Movimento!";
            } else {
                mensagem = sqlex.getMessage();
            }
            throw new SQLException(mensagem);
        }
    }

    protected void updateSQL() throws SQLException {
        try {
            pstmt.executeUpdate();
        } catch (SQLException sqlex) {
            String mensagem;
            // Error code 2292 and SQLState 23000 share one fixed message; other failures keep the
            // driver's message.
            if (sqlex.getErrorCode() == 2292 || sqlex.getSQLState().equals("23000")) {
                mensagem = "O registro não pode ser atualizado!";
            } else {
                mensagem = sqlex.getMessage();
            }
            throw new SQLException(mensagem);
        }
    }

    /**
     * On a failed query the statement is closed and the connection rolled back before rethrowing;
     * callers then close pstmt again in their finally blocks, which JDBC treats as having no
     * effect.
     */
    protected void executeSQL() throws SQLException {
        try {
            setResultset(pstmt.executeQuery());
        } catch (SQLException sqlex) {
            pstmt.close();
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
        
        try {
            // Column metadata is taken from the prepared statement for getMetaData once the result
            // set has been stored.
            setMetaData(pstmt.getMetaData());
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        }

    }

    /**
     * Insert, update and delete never commit, so callers make their changes permanent here.
     */
    public void commit() throws SQLException {
        conexao.commit();
    }

    public void rollback() throws SQLException {
        conexao.rollback();
    }

    public ResultSet getResultset() {
        return resultset;
    }

    public void setResultset(ResultSet resultset) {
        this.resultset = resultset;
    }

    public ResultSetMetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(ResultSetMetaData metaData) {
        this.metaData = metaData;
    }

}
