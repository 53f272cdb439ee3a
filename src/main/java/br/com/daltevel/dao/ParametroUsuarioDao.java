/*
 * Persists ParametroUsuario settings in SIS_PARUSUARIO, one row per id_parusuario: two print
 * flags, a document text, a top margin and a backup path. Write methods prepare SQL built in sb
 * into the inherited pstmt, bind the values and call the matching superclass method, closing pstmt
 * in finally. Reads go through getObject and getList. Null handling happens at binding time, by
 * catching NullPointerException and binding SQL NULL. It is reversed on reading, where an id of 0
 * becomes null.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.ParametroUsuario;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ParametroUsuarioDao extends Dao {

    private StringBuilder sb;

    public ParametroUsuarioDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * nm_caminhobkp is not part of the insert; only updateCaminhoBkp writes it, so a new row gets
     * the column's default.
     */
    public void insert(ParametroUsuario paramUser) throws SQLException {

        sb = new StringBuilder();
        sb.append("insert into SIS_PARUSUARIO (");
        sb.append("id_parusuario, ");
        sb.append("in_impdescformula, ");
        sb.append("in_impcabecrod, ");
        sb.append("ds_doctoemite, ");
        sb.append("nr_margemsup) ");
        sb.append(" values (?,?,?,?,?)");

        pstmt = conexao.prepareStatement(sb.toString());

        // If reading the id throws NullPointerException, parameter 1 is bound as an SQL NULL
        // integer instead of the method failing before the statement runs.
        try {
            pstmt.setInt(1, paramUser.getId_parusuario());
        } catch (NullPointerException npe) {
            pstmt.setNull(1, Types.INTEGER);
        }

        pstmt.setBoolean(2, paramUser.isIn_impdescformula());
        pstmt.setBoolean(3, paramUser.isIn_impcabecrod());
        pstmt.setString(4, paramUser.getDs_doctoemite());
        // The top margin gets the same treatment: a NullPointerException while reading it binds
        // SQL NULL to parameter 5.
        try {
            pstmt.setInt(5, paramUser.getMargemSuperior());
        } catch (NullPointerException e) {
            pstmt.setNull(5, Types.INTEGER);
        }
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    public void update(ParametroUsuario paramUser) throws SQLException {
        sb = new StringBuilder();
        sb.append("update SIS_PARUSUARIO set ");
        sb.append("in_impdescformula = ?, ");
        sb.append("in_impcabecrod = ?, ");
        sb.append("ds_doctoemite = ?, ");
        sb.append("nr_margemsup = ? ");
        sb.append("where id_parusuario = ?");

        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setBoolean(1, paramUser.isIn_impdescformula());
        pstmt.setBoolean(2, paramUser.isIn_impcabecrod());
        pstmt.setString(3, paramUser.getDs_doctoemite());

        // Margin and key are bound last, as parameters 4 and 5, to follow the SQL order; each
        // falls back to SQL NULL on a NullPointerException.
        try {
            pstmt.setInt(4, paramUser.getMargemSuperior());
        } catch (NullPointerException e) {
            pstmt.setNull(4, Types.INTEGER);
        }
        try {
            pstmt.setInt(5, paramUser.getId_parusuario());
        } catch (NullPointerException npe) {
            pstmt.setNull(5, Types.INTEGER);
        }

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Writes only nm_caminhobkp for the given id, leaving the other columns as they are.
     */
    public void updateCaminhoBkp(ParametroUsuario obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update SIS_PARUSUARIO set ");
        sb.append("nm_caminhobkp = ?");
        sb.append(" where id_parusuario = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNm_caminhobkp());
        pstmt.setInt(2, obj.getId_parusuario());

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    public void delete(ParametroUsuario paramUser) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from SIS_PARUSUARIO where id_parusuario = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        try {
            pstmt.setInt(1, paramUser.getId_parusuario());
        } catch (NullPointerException npe) {
            pstmt.setNull(1, Types.INTEGER);
        }
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Returns a new ParametroUsuario from the first row with the argument's id, or null if there
     * is none; an id bound as NULL makes the = comparison unknown in SQL, so it matches no row.
     */
    public ParametroUsuario findOne(ParametroUsuario paramUser) throws SQLException {
        sb = new StringBuilder();
        sb.append("select * from SIS_PARUSUARIO where id_parusuario = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        try {
            pstmt.setInt(1, paramUser.getId_parusuario());
        } catch (NullPointerException npe) {
            pstmt.setNull(1, Types.INTEGER);
        }
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            }
            paramUser = getObject(super.getResultset());
            resultset.close();
            return paramUser;
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }

    }

    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append("select * from SIS_PARUSUARIO order by id_parusuario");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByName(ParametroUsuario paramUser) throws SQLException {
        sb = new StringBuilder();
        sb.append("select * from SIS_PARUSUARIO where "
                + "upper(DS_DOCTOEMITE) like upper(?) order by DS_DOCTOEMITE");
        pstmt = conexao.prepareStatement(sb.toString());
        // Finds the text anywhere in ds_doctoemite with case ignored, e.g. abc matches xABCy;
        // results are ordered by that text rather than by id.
        pstmt.setString(1, "%" + paramUser.getDs_doctoemite() + "%");
        super.executeSQL();
        return getList(super.getResultset());

    }

    private ParametroUsuario getObject(ResultSet rs) throws SQLException {
        ParametroUsuario obj = new ParametroUsuario();
        try {
            // An id of 0 is stored as null, which also covers SQL NULL because getInt returns 0
            // for it; any other id, e.g. 7, is stored as read.
            obj.setId_parusuario((rs.getInt("ID_PARUSUARIO") == 0) ? null
                    : resultset.getInt("ID_PARUSUARIO"));
            obj.setIn_impdescformula(rs.getBoolean("IN_IMPDESCFORMULA"));
            obj.setIn_impcabecrod(rs.getBoolean("IN_IMPCABECROD"));
            obj.setDs_doctoemite(rs.getString("DS_DOCTOEMITE"));
            obj.setNm_caminhobkp(rs.getString("NM_CAMINHOBKP"));
            // A NULL margin comes back as 0, since getInt maps SQL NULL to 0; no null is restored
            // here.
            obj.setMargemSuperior(rs.getInt("NR_MARGEMSUP"));

            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Paramêtro Usuário.\n" + sqlex.getMessage());
        }
    }

    /**
     * Builds one object per remaining row, closes rs after the loop and closes pstmt in finally;
     * an empty result gives an empty list.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<ParametroUsuario> params = new ArrayList();
        try {
            while (rs.next()) {
                params.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Paramêtro Usuário.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return params;
    }
}
