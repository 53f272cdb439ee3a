/*
 * Computes the next sequence number for a table column, optionally only among the rows that match
 * given column values. It builds a query of the form select coalesce(max(col),0) + 1 ... where a =
 * ? and b = ?, binds each value as a string and reads the single ULTIMO column. With a current
 * maximum of 7 it returns 8, and with no matching rows it returns 1.
 */
package br.com.daltevel.tools;

import br.com.daltevel.dao.Dao;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UltimaSequencia extends Dao {

    public UltimaSequencia() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * Column, table and attribute names are placed into the SQL text as given. Only valores are
     * bound as parameters, in the same order as atributos.
     */
    public Integer ultimaSequencia(String nomeColuna, String nomeTabela, String[] atributos, String[] valores) throws SQLException {
        if (atributos.length != valores.length) {
            throw new SQLException("Array de atributos com tamanho diferente do Array de valores! Verifique.\n" + getClass().getName());
        }

        StringBuilder sb = new StringBuilder();
        sb.append("select coalesce(max(");
        sb.append(nomeColuna);
        sb.append("),0) + 1 as ULTIMO from ");
        sb.append(nomeTabela);

        for (int i = 0; i < atributos.length; i++) {
            if (i == 0) {
                sb.append(" where ");
            } else {
                sb.append(" and ");
            }
            sb.append(atributos[i]);
            sb.append(" = ?");
        }

        Integer ultSeq;

        try {
            this.pstmt = conexao.prepareStatement(sb.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            for (int i = 0; i < valores.length; i++) {
                pstmt.setString(i + 1, valores[i]);
            }
            super.executeSQL();

            if (super.getResultset().next()) {
                ultSeq = super.getResultset().getInt("ULTIMO");
            } else {
                throw new SQLException("Não foi possível gerar o número de sequência!");
            }
            resultset.close();
        } catch (SQLException ex) {
            // Any SQL failure, including the missing-row case above, is rethrown with the original
            // message appended, and the finally block closes the statement either way.
            throw new SQLException("Não foi possível gerar o número de sequência!\n" + ex.getMessage());
        } finally {
            pstmt.close();
        }

        return ultSeq;
    }
}
