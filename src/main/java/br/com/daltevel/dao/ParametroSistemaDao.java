/*
 * Stores sis_parsistema rows that hold nr_versaodb, addressed by id_parsistema. SQL is built in
 * sb, prepared into the inherited pstmt and run by a superclass call, with pstmt closed in a
 * finally block. insert takes its key from UltimaSequencia rather than from the caller, while
 * update, atualizaVersao, delete and findOne rely on the caller having set id_parsistema.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.ParametroSistema;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ParametroSistemaDao extends Dao {

    private StringBuilder sb;

    public ParametroSistemaDao() throws IOException, ClassNotFoundException, SQLException {
    }

    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select p.* from sis_parsistema p ");

        return select.toString();
    }

    public void insert(ParametroSistema obj) throws SQLException {

        try {
            UltimaSequencia ult = new UltimaSequencia();
            // Before binding, the caller's id is overwritten with the value ultimaSequencia gives
            // for the ID_PARSISTEMA column of SIS_PARSISTEMA, called with two empty String arrays;
            // its checked failures are rethrown as SQLException with this class name on a new
            // line.
            obj.setId_parsistema(ult.ultimaSequencia("ID_PARSISTEMA",
                    "SIS_PARSISTEMA", new String[0], new String[0]));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("insert into sis_parsistema(");
        sb.append("id_parsistema, ");
        sb.append("nr_versaodb) ");
        sb.append("values (?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getId_parsistema());
        pstmt.setString(2, obj.getNr_versaodb());

        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    public void update(ParametroSistema obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update sis_parsistema set ");
        sb.append("nr_versaodb = ?");
        sb.append(" where id_parsistema = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNr_versaodb());
        pstmt.setInt(2, obj.getId_parsistema());

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Runs the same statement and binding as update: nr_versaodb as parameter 1, the key as
     * parameter 2.
     */
    public void atualizaVersao(ParametroSistema obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update sis_parsistema set ");
        sb.append("nr_versaodb = ?");
        sb.append(" where id_parsistema = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNr_versaodb());
        pstmt.setInt(2, obj.getId_parsistema());
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    public void delete(ParametroSistema obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from sis_parsistema where id_parsistema = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getId_parsistema());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Returns a new ParametroSistema from the first row with the argument's id, or null when there
     * is none; pstmt is closed on both paths.
     */
    public ParametroSistema findOne(ParametroSistema paramSistema) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.id_parsistema = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, paramSistema.getId_parsistema());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            }
            paramSistema = getObject(super.getResultset());
            resultset.close();
            return paramSistema;
        } catch (SQLException sqlex) {
            // The rethrow keeps only the message text; the original exception is not attached as
            // the cause.
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }

    }

    /**
     * Copies the two columns from the current row; the caller must already have positioned rs with
     * next.
     */
    private ParametroSistema getObject(ResultSet rs) throws SQLException {
        ParametroSistema obj = new ParametroSistema();
        try {
            obj.setId_parsistema(rs.getInt("ID_PARSISTEMA"));
            obj.setNr_versaodb(rs.getString("NR_VERSAODB"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto ParametroSistema.\n" + sqlex.getMessage());
        }
    }
}
