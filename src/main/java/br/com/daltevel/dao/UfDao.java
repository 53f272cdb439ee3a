/*
 * Stores and reads cad_uf rows, keyed by the text code cd_uf, as Uf objects, with insert, update,
 * delete, lookup by code, a full listing and a name search. Each method builds its SQL in sb,
 * prepares it into the inherited pstmt, binds parameters by position and hands off to a Dao
 * helper, closing the statement afterwards. The optional numeric cd_ibge column is the only field
 * with null handling, applied on both write and read.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Uf;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class UfDao extends Dao {

    private StringBuilder sb;

    public UfDao() throws IOException, ClassNotFoundException, SQLException {

    }

    public void insert(Uf uf) throws SQLException {

        sb = new StringBuilder();

        sb.append("insert into cad_uf (");
        sb.append("cd_uf, ");
        sb.append("nm_uf, ");
        sb.append("cd_ibge) ");
        sb.append("values (?,?,?)");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.pstmt.setString(1, uf.getCd_uf());
        super.pstmt.setString(2, uf.getNm_uf());

        // A null IBGE code throws NullPointerException when it is unboxed for setInt, and that
        // exception is turned into an SQL NULL for parameter 3.
        try {
            super.pstmt.setInt(3, uf.getCd_ibge());
        } catch (NullPointerException npe) {
            super.pstmt.setNull(3, Types.INTEGER);
        }

        try {
            super.insertSQL();
        } finally {
            super.pstmt.close();
        }
    }

    public void update(Uf uf) throws SQLException {
        sb = new StringBuilder();

        sb.append("update cad_uf set ");
        sb.append("nm_uf = ?, ");
        sb.append("cd_ibge = ? ");
        sb.append("where cd_uf = ?");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.pstmt.setString(1, uf.getNm_uf());
        
        try {
            // This is the same null handling as in insert, here for parameter 2, because nm_uf and
            // cd_ibge come before the where key.
            super.pstmt.setInt(2, uf.getCd_ibge());
        } catch (NullPointerException npe) {
            super.pstmt.setNull(2, Types.INTEGER);
        }        
        super.pstmt.setString(3, uf.getCd_uf());

        try {
            super.updateSQL();
        } finally {
            super.pstmt.close();
        }

    }

    public void delete(Uf uf) throws SQLException {

        sb = new StringBuilder();

        sb.append("delete from cad_uf where cd_uf = ? ");
        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setString(1, uf.getCd_uf());

        try {
            super.deleteSQL();
        } finally {
            super.pstmt.close();
        }

    }

    public Uf findOne(Uf uf) throws SQLException {

        sb = new StringBuilder();

        sb.append("select * from cad_uf where cd_uf = ?");
        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setString(1, uf.getCd_uf());

        try {
            super.executeSQL();

            // Returns null when no row matches; otherwise it builds a Uf from the first row.
            if (!super.getResultset().next()) {
                return null;
            } else {
                uf = getObject(super.getResultset());
                super.resultset.close();
                return uf;
            }
        } catch (SQLException sqlex){
            throw new SQLException(sqlex.getMessage());
        } finally {
            super.pstmt.close();
        }
    }

    public List findAll() throws SQLException {

        sb = new StringBuilder();

        sb.append("select * from cad_uf order by cd_uf");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.executeSQL();

        return getList(super.getResultset());
    }

    public List findByName(Uf uf) throws SQLException {
        
        sb = new StringBuilder();
        sb.append("select * from cad_uf where upper(nm_uf) like upper(?) ");
        sb.append("order by nm_uf");
        
        super.pstmt = super.conexao.prepareStatement(sb.toString());
        // Case-insensitive substring match: "par" becomes %par% and matches any name containing
        // PAR.
        super.pstmt.setString(1, "%" + uf.getNm_uf() + "%");
        
        super.executeSQL();
        
        return getList(super.getResultset());

    }
    
    private Uf getObject(ResultSet rs) throws SQLException {
        Uf obj = new Uf();
        
        try {
            obj.setCd_uf(rs.getString("CD_UF"));
            obj.setNm_uf(rs.getString("NM_UF"));
            // getInt returns 0 for an SQL NULL, so a stored 0 and a NULL both come back as a null
            // IBGE code, while a value such as 35 is kept.
            obj.setCd_ibge(rs.getInt("CD_IBGE") == 0 ? null : Integer.valueOf(super.resultset.getInt("CD_IBGE")));
        
            return obj;
            
        } catch (SQLException sqlex){
            throw new SQLException("Erro ao recuperar o Objeto Uf.\n" + sqlex.getMessage());
        }
    }

    /**
     * Collects every remaining row, then closes the result set and the shared statement, so
     * findAll and findByName leave nothing open.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Uf> ufs = new ArrayList<>();
        
        try {
            while(rs.next()) {
                ufs.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex){
            throw new SQLException("Erro ao recuperar lista de UF's.\n" + sqlex.getMessage());
        } finally {
            super.pstmt.close();
        }
        
        return ufs;
    }
}
