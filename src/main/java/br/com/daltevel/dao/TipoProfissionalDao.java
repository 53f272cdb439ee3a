/*
 * Maps rows of the pes_tipoprofis table to TipoProfissional objects and back, with insert, update,
 * delete, lookup by code, a full listing and a name search. Each method writes its SQL into the sb
 * field, prepares it on the inherited connection into the inherited pstmt field, binds parameters
 * by position and runs it through the matching Dao helper. Read queries start from select() and
 * turn rows into objects through getObject, with getList looping over many rows. Every call
 * overwrites sb and pstmt, so calls on one instance must not overlap.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.TipoProfissional;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TipoProfissionalDao extends Dao {

    private StringBuilder sb;

    public TipoProfissionalDao() throws IOException, ClassNotFoundException, SQLException {

    }

    /**
     * Base query with every column under alias p and a trailing space, so callers can append a
     * where or order by clause directly.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select p.* from pes_tipoprofis p ");

        return select.toString();
    }

    public void insert(TipoProfissional tpProfis) throws SQLException {

        try {
            // The key is fetched before any SQL is prepared and is written back into the argument,
            // so the caller sees the assigned code. A failure is rethrown as SQLException with
            // this class name appended, and nothing is inserted.
            UltimaSequencia ult = new UltimaSequencia();
            tpProfis.setCd_tipoprofis(ult.ultimaSequencia("CD_TIPOPROFIS", "PES_TIPOPROFIS", new String[0],
                    new String[0]));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("insert into pes_tipoprofis (");
        sb.append("cd_tipoprofis, ");
        sb.append("ds_tipoprofis) ");
        sb.append("values (?,?)");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.pstmt.setInt(1, tpProfis.getCd_tipoprofis());
        super.pstmt.setString(2, tpProfis.getDs_tipoprofis());
        
        // The finally block closes the statement even when the insert fails; update and delete
        // follow the same pattern.
        try {
            super.insertSQL();
        } finally {
            super.pstmt.close();
        }

    }

    public void update(TipoProfissional tpProfis) throws SQLException {

        sb = new StringBuilder();
        sb.append("update pes_tipoprofis set ");
        sb.append("ds_tipoprofis = ? ");
        sb.append("where cd_tipoprofis = ?");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        // The description binds first and the code last because the where clause follows the set
        // clause.
        super.pstmt.setString(1, tpProfis.getDs_tipoprofis());
        super.pstmt.setInt(2, tpProfis.getCd_tipoprofis());

        try {
            super.updateSQL();
        } finally {
            super.pstmt.close();
        }
    }

    public void delete(TipoProfissional tpProfis) throws SQLException {

        sb = new StringBuilder();
        sb.append("delete from pes_tipoprofis where cd_tipoprofis = ? ");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setInt(1, tpProfis.getCd_tipoprofis());

        try {
            super.deleteSQL();
        } finally {
            super.pstmt.close();
        }
    }

    public TipoProfissional findOne(TipoProfissional tpProfis) throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        sb.append("where p.cd_tipoprofis = ? ");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setInt(1, tpProfis.getCd_tipoprofis());

        try {
            super.executeSQL();

            // Only the first row is read. With no row the method returns null; otherwise it
            // returns a new object built from the row, not the argument.
            if (!super.getResultset().next()) {
                return null;
            } else {
                tpProfis = getObject(super.getResultset());
                super.resultset.close();
                return tpProfis;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            super.pstmt.close();
        }
    }

    public List findAll() throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        sb.append("order by p.cd_tipoprofis");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        // getList closes both the result set and the statement, so nothing is closed here.
        super.executeSQL();

        return getList(super.getResultset());
    }

    public List findByName(TipoProfissional tpProfis) throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        sb.append("where upper(p.ds_tipoprofis) like upper(?) ");
        sb.append("order by p.ds_tipoprofis");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        // Wrapping the text in % and upper-casing both sides makes a case-insensitive substring
        // match, so "med" matches a description containing MED. A null description becomes the
        // pattern %null%.
        super.pstmt.setString(1, "%" + tpProfis.getDs_tipoprofis() + "%");

        super.executeSQL();

        return getList(super.getResultset());
    }

    /**
     * Reads the row under the cursor by column name, so the caller must already have moved onto a
     * row with next().
     */
    private TipoProfissional getObject(ResultSet rs) throws SQLException {
        TipoProfissional obj = new TipoProfissional();

        try {
            obj.setCd_tipoprofis(rs.getInt("CD_TIPOPROFIS"));
            obj.setDs_tipoprofis(rs.getString("DS_TIPOPROFIS"));

            return obj;

        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Uf.\n" + sqlex.getMessage());
        }
    }

    /**
     * Collects every remaining row into a list, then closes the result set and the shared
     * statement. An empty result gives an empty list.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<TipoProfissional> tipos = new ArrayList<>();

        try {
            while (rs.next()) {
                tipos.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de UF's.\n" + sqlex.getMessage());
        } finally {
            super.pstmt.close();
        }

        return tipos;
    }
}
