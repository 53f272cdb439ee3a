/*
 * Maps Pais objects to rows of the cad_pais table through JDBC prepared statements on the
 * inherited conexao. Each method builds its SQL in sb, prepares it into the shared pstmt and hands
 * execution to a superclass call. The write methods close pstmt in a finally block, while queries
 * build objects with getObject, either from one row in findOne or from every row in getList.
 * Because sb and pstmt are reassigned on each call, one instance should serve one call at a time.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Pais;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PaisDao extends Dao {

    private StringBuilder sb;

    public PaisDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * Base query that the finders extend; its trailing space lets a where or order by clause be
     * appended directly.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select p.* from cad_pais p ");
        return select.toString();
    }

    public void insert(Pais obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("insert into cad_pais(");
        sb.append("cd_pais, ");
        sb.append("nm_pais, ");
        sb.append("ds_sigla2, ");
        sb.append("ds_sigla3) ");
        sb.append("values (?,?,?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_pais());
        pstmt.setString(2, obj.getNm_pais());
        pstmt.setString(3, obj.getDs_sigla2());
        pstmt.setString(4, obj.getDs_sigla3());
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    public void update(Pais obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update cad_pais set ");
        sb.append("nm_pais  = ?,");
        sb.append("ds_sigla2  = ?,");
        sb.append("ds_sigla3  = ?");
        sb.append(" where cd_pais = ?");
        // Binding order follows the SQL text, so the key cd_pais goes last as parameter 4, after
        // the three data columns.
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNm_pais());
        pstmt.setString(2,obj.getDs_sigla2());
        pstmt.setString(3,obj.getDs_sigla3());
        pstmt.setInt(4, obj.getCd_pais());
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    public void delete(Pais obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from cad_pais where cd_pais = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_pais());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Builds and returns a new Pais from the first matching row, or null when there is none; only
     * the key of the argument is read, and the argument itself is not filled in.
     */
    public Pais findOne(Pais pais) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.cd_pais = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, pais.getCd_pais());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            }
            pais = getObject(super.getResultset());
            resultset.close();
            return pais;
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }

    }

    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("order by p.cd_pais");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        // getList closes pstmt, so this method does not.
        return getList(super.getResultset());
    }

    public List findByName(Pais pais) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(p.nm_pais) like upper(?) ");
        sb.append("order by p.cd_pais");
        pstmt = conexao.prepareStatement(sb.toString());
        // Wraps the name in % so the upper-cased like matches it anywhere, e.g. bra matches
        // Brasil; a null name becomes the pattern %null%.
        pstmt.setString(1, "%" + pais.getNm_pais() + "%");
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Reads the row that rs currently points at, by column name; the caller must position the
     * cursor first.
     */
    private Pais getObject(ResultSet rs) throws SQLException {
        Pais obj = new Pais();
        try {
            obj.setCd_pais(rs.getInt("CD_PAIS"));
            obj.setNm_pais(rs.getString("NM_PAIS"));
            obj.setDs_sigla2(rs.getString("DS_SIGLA2"));
            obj.setDs_sigla3(rs.getString("DS_SIGLA3"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto País.\n"+ sqlex.getMessage());
        }
    }

    /**
     * Reads rows until next returns false, so an empty result gives an empty list, and then closes
     * rs; the finally block closes the shared pstmt whether or not reading failed.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Pais> paises = new ArrayList<>();
        try {
            while (rs.next()) {
                paises.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Paises.\n"+sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return paises;
    }
}
