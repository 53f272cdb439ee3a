/*
 * Reads and writes the rows of sis_libacesso, where each row is identified by its first-access
 * date (dt_primeiroacesso), which every update, delete and single lookup uses as key. Each method
 * builds its SQL in sb, prepares it into the inherited pstmt over the inherited conexao, binds the
 * values and then runs one of the inherited insertSQL, updateSQL, deleteSQL or executeSQL calls.
 * Reads turn rows into LiberacaoAcesso through getObject, one row at a time or all of them through
 * getList.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.LiberacaoAcesso;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Acesso aos registros de liberação de uso do sistema (tabela sis_libacesso).
 */
public class LiberacaoAcessoDao extends Dao {

    public LiberacaoAcessoDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * Scratch buffer for the SQL text; it and the inherited pstmt are replaced on every call, so
     * one instance should run one call at a time.
     */
    private StringBuilder sb;

    /**
     * Base query shared by findOne and findAll; the trailing space lets callers append a where
     * clause directly.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select p.* from sis_libacesso p ");
        return select.toString();
    }

    /**
     * Creates a row keyed by the access date; the block flag always starts false whatever the
     * object holds, and only atualizaBloqChave changes it afterwards.
     */
    public void insert(LiberacaoAcesso obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("insert into sis_libacesso(");
        sb.append("dt_primeiroacesso, ");
        sb.append("nr_chaveacesso, ");
        sb.append("in_chavebloq, ");
        sb.append("dt_expira) ");
        sb.append("values (?,?,?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setDate(1, new java.sql.Date(obj.getDt_liberacao().getTime()));
        pstmt.setString(2, obj.getNr_chave());
        pstmt.setBoolean(3, Boolean.FALSE);
        // A null expiry date makes getTime throw NullPointerException, which is caught so
        // dt_expira is written as SQL NULL and no expiry is stored.
        try {
            pstmt.setDate(4, new java.sql.Date(obj.getDtExpyred().getTime()));
        } catch (NullPointerException e) {
            pstmt.setNull(4, Types.DATE);
        }
        // The finally closes the statement even when the insert fails, while the SQLException
        // still reaches the caller.
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Rewrites the key and the expiry of the row whose first-access date matches; the block flag
     * is left as it is, and the key is bound last because the where placeholder is the third in
     * the text.
     */
    public void update(LiberacaoAcesso obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update sis_libacesso set ");
        sb.append("nr_chaveacesso = ?, ");
        sb.append("dt_expira = ?");
        sb.append(" where dt_primeiroacesso = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNr_chave());
        try {
            pstmt.setDate(2, new java.sql.Date(obj.getDtExpyred().getTime()));
        } catch (NullPointerException e) {
            pstmt.setNull(2, Types.DATE);
        }
        pstmt.setDate(3, new java.sql.Date(obj.getDt_liberacao().getTime()));
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Changes only in_chavebloq, taking the value from the object and matching the row by its
     * first-access date.
     */
    public void atualizaBloqChave(LiberacaoAcesso obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update sis_libacesso set ");
        sb.append("in_chavebloq = ?");
        sb.append(" where dt_primeiroacesso = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setBoolean(1, obj.getIn_chaveBloqueada());
        pstmt.setDate(2, new java.sql.Date(obj.getDt_liberacao().getTime()));
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Changes only dt_expira; an object with no expiry date clears the column through the same
     * NullPointerException branch used by insert.
     */
    public void atualizaValidadeChave(LiberacaoAcesso obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update sis_libacesso set ");
        sb.append("dt_expira = ?");
        sb.append(" where dt_primeiroacesso = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        try {
            pstmt.setDate(1, new java.sql.Date(obj.getDtExpyred().getTime()));
        } catch (NullPointerException npe) {
            pstmt.setNull(1, Types.DATE);
        }
        pstmt.setDate(2, new java.sql.Date(obj.getDt_liberacao().getTime()));
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * The object's access date must be set, or getTime throws before the statement runs.
     */
    public void delete(LiberacaoAcesso obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from sis_libacesso where dt_primeiroacesso = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setDate(1, new java.sql.Date(obj.getDt_liberacao().getTime()));
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Localiza um registro baseado na Data do Primeiro acesso.
     * 
     * @param dataPrimeiroAcesso do tipo Date correspondente ao Primeiro acesso do mesmo.
     * @return LiberacaoAcesso correspondente ao primeiro acesso com a data informada, ou null se não houver. 
     * @throws SQLException 
     */
    public LiberacaoAcesso findOne(java.util.Date dataPrimeiroAcesso) throws SQLException {
        // Only the first matching row is read; the result set is closed on the found branch and
        // the statement in finally, and the rethrown SQLException carries only the original
        // message.
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.dt_primeiroacesso = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setDate(1, new java.sql.Date(dataPrimeiroAcesso.getTime()));
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                LiberacaoAcesso obj = getObject(super.getResultset());
                resultset.close();
                return obj;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }
    

    /**
     * Returns every row, unordered; getList closes both the result set and the statement, and an
     * empty table gives an empty list.
     */
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }
    
    
    /**
     * min() without group by always yields one row, so on an empty table the method returns the
     * null read from that row rather than through the no-row branch; otherwise it returns the
     * earliest first-access date.
     */
    public java.util.Date getDataPrimeiroAcesso() throws SQLException {
        sb = new StringBuilder();
        sb.append("select min(dt_primeiroacesso) as DT_PRIMEIROACESSO from sis_libacesso ");
        pstmt = conexao.prepareStatement(sb.toString());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                java.util.Date dataPrimeiroAcesso = resultset.getDate("DT_PRIMEIROACESSO");
                resultset.close();
                return dataPrimeiroAcesso;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /**
     * Copies the current row without moving the cursor, so the caller must already have called
     * next; a SQL NULL dt_expira comes back as a null date, which the write methods turn back into
     * NULL.
     */
    private LiberacaoAcesso getObject(ResultSet rs) throws SQLException {
        LiberacaoAcesso obj = new LiberacaoAcesso();
        try {
            obj.setDt_liberacao(rs.getDate("DT_PRIMEIROACESSO"));
            obj.setNr_chave(rs.getString("NR_CHAVEACESSO"));
            obj.setIn_chaveBloqueada(rs.getBoolean("IN_CHAVEBLOQ"));
            obj.setDtExpyred(rs.getDate("DT_EXPIRA"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto LiberacaoAcesso.\n" + sqlex.getMessage());
        }
    }

    /**
     * Walks the cursor from its current position to the end, mapping each row; the finally closes
     * pstmt on success and on failure.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<LiberacaoAcesso> chaves = new ArrayList<LiberacaoAcesso>();
        try {
            while (rs.next()) {
                chaves.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de LiberacaoAcesso.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return chaves;
    }

}
