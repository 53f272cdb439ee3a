/*
 * Runs schema statements and checks whether a table exists, using the statement field and
 * execution helpers inherited from Dao.
 */
package br.com.daltevel.dao;

import java.io.IOException;
import java.sql.SQLException;

public class CriarBaseDadosDao extends Dao {

    private StringBuilder sb;

    public CriarBaseDadosDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * The statement text is run through insertSQL, so a failure comes back with insertSQL's
     * rewritten message.
     */
    public void executeDDL(String ddl) throws SQLException {
        pstmt = conexao.prepareStatement(ddl);
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Returns true when INFORMATION_SCHEMA.TABLES holds at least one row whose table_name equals
     * the given string as passed.
     */
    public boolean findTableDataBase(String nomeTabela) throws SQLException {

        sb = new StringBuilder();
        sb.append("select * from INFORMATION_SCHEMA.TABLES ");
        sb.append("where table_name = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setString(1, nomeTabela);

        try {
            super.executeSQL();
            return super.getResultset().next();
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

}
