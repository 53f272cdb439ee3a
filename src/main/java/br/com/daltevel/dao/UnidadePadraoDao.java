/*
 * Maps cad_unidpad rows (code, description, sigla) to UnidadePadrao objects. It supports insert,
 * update and delete, plus lookups by code, over all rows, by description substring, by exact
 * description, by sigla substring and by a list of codes. Queries start from select(), receive
 * where and order by clauses in the sb field, are prepared into the inherited pstmt and run
 * through the Dao helpers; getObject and getList turn rows into objects. findByCodigos first turns
 * a text list of codes into integers with parseCodigos, then builds one placeholder per code so
 * that each value is bound rather than placed into the SQL text.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.UnidadePadrao;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UnidadePadraoDao extends Dao {

    private StringBuilder sb;

    public UnidadePadraoDao() throws IOException, ClassNotFoundException, SQLException {

    }

    /**
     * Gera o SQL com todos os campos da tabela relacionada.
     */
    public String select() {
        StringBuilder select = new StringBuilder();

        select.append("select u.* from cad_unidpad u ");

        return select.toString();
    }

    public void insert(UnidadePadrao obj) throws SQLException {

        try {

            // The new code comes from UltimaSequencia before the insert and is stored in the
            // argument, so the caller receives it. Its checked failures become an SQLException
            // tagged with this class name, and no insert is attempted.
            UltimaSequencia ult = new UltimaSequencia();
            obj.setCd_unidpad(ult.ultimaSequencia("CD_UNIDPAD", "CAD_UNIDPAD", new String[0], new String[0]));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("insert into cad_unidpad(");
        sb.append("cd_unidpad, ");
        sb.append("ds_unidpad, ");
        sb.append("ds_sigla) ");

        sb.append("values (?,?,?)");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.pstmt.setInt(1, obj.getCd_unidpad());
        super.pstmt.setString(2, obj.getDs_unidpad());
        super.pstmt.setString(3, obj.getDs_sigla());

        try {
            super.insertSQL();
        } finally {
            super.pstmt.close();
        }

    }

    public void update(UnidadePadrao obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("update cad_unidpad set ");
        sb.append("ds_unidpad = ?, ");
        sb.append("ds_sigla = ?");
        sb.append(" where cd_unidpad = ?");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.pstmt.setString(1, obj.getDs_unidpad());
        super.pstmt.setString(2, obj.getDs_sigla());

        // The code binds last because the where clause follows both set columns.
        super.pstmt.setInt(3, obj.getCd_unidpad());

        try {
            super.updateSQL();
        } finally {
            super.pstmt.close();
        }
    }

    public void delete(UnidadePadrao obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("delete from cad_unidpad where cd_unidpad = ?");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setInt(1, obj.getCd_unidpad());

        try {
            super.deleteSQL();
        } finally {
            super.pstmt.close();
        }
    }

    public UnidadePadrao findOne(UnidadePadrao unidadePadrao) throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        sb.append("where u.cd_unidpad = ? ");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setInt(1, unidadePadrao.getCd_unidpad());

        try {
            super.executeSQL();

            // No match returns null; otherwise a new object built from the first row is returned
            // in place of the argument.
            if (!super.getResultset().next()) {
                return null;
            } else {
                unidadePadrao = getObject(super.getResultset());
                super.resultset.close();
                return unidadePadrao;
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
        sb.append("order by u.cd_unidpad");

        super.pstmt = super.conexao.prepareStatement(sb.toString());

        super.executeSQL();

        return getList(super.getResultset());
    }

    public List findByDesc(UnidadePadrao unidadePadrao) throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        sb.append("where upper(u.ds_unidpad) like upper(?) ");
        sb.append("order by u.cd_unidpad");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        // Case-insensitive substring match: "lit" matches any description containing LIT. Results
        // come in code order, not description order.
        super.pstmt.setString(1, "%" + unidadePadrao.getDs_unidpad() + "%");

        super.executeSQL();

        return getList(super.getResultset());
    }

    public List findByDescIdentico(UnidadePadrao unidadePadrao) throws SQLException {

        sb = new StringBuilder();
        sb.append(this.select());
        // Uses equality instead of like, still case-insensitive, so "caixa" finds "CAIXA" but not
        // "CAIXA GRANDE"; no wildcards are added.
        sb.append("where upper(u.ds_unidpad) = upper(?) ");
        sb.append("order by u.cd_unidpad");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setString(1, unidadePadrao.getDs_unidpad());

        super.executeSQL();

        return getList(super.getResultset());
    }

    public List findBySigla(UnidadePadrao unidadePadrao) throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        sb.append("where upper(u.ds_sigla) like upper(?) ");
        sb.append("order by u.cd_unidpad");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        super.pstmt.setString(1, "%" + unidadePadrao.getDs_sigla() + "%");

        super.executeSQL();

        return getList(super.getResultset());
    }

    public List findByCodigos(String codigos) throws SQLException {

        sb = new StringBuilder();

        sb.append(this.select());
        List<Integer> valores = parseCodigos(codigos);
        // An empty list returns before any statement is prepared, so an empty in () clause is
        // never sent.
        if (valores.isEmpty()) {
            return new ArrayList<UnidadePadrao>();
        }

        sb.append("where u.cd_unidpad in (");
        // One placeholder per value, so three codes give in (?,?,?).
        for (int i = 0; i < valores.size(); i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        sb.append(") ");
        sb.append("order by u.cd_unidpad");

        super.pstmt = super.conexao.prepareStatement(sb.toString());
        // JDBC parameters are 1-based, so value i binds to parameter i + 1.
        for (int i = 0; i < valores.size(); i++) {
            super.pstmt.setInt(i + 1, valores.get(i));
        }

        super.executeSQL();

        return getList(super.getResultset());
    }

    /**
     * Accepts a comma-separated list, optionally wrapped in parentheses, whose items may be
     * single-quoted. For example, " (1, '2', 3) " is trimmed, loses its outer parentheses, splits
     * into 1, '2' and 3, and yields [1, 2, 3]. Input of "()" or blank text yields an empty list.
     */
    private static List<Integer> parseCodigos(String codigos) throws SQLException {
        if (codigos == null) {
            throw new SQLException("Lista de codigos invalida.");
        }
        String lista = codigos.trim();
        if (lista.startsWith("(") && lista.endsWith(")")) {
            lista = lista.substring(1, lista.length() - 1);
        }
        List<Integer> valores = new ArrayList<>();
        if (lista.trim().isEmpty()) {
            return valores;
        }
        for (String item : lista.split(",")) {
            String valor = item.trim();
            // Quotes are stripped only when the item has at least two characters and is quoted at
            // both ends, so a lone ' stays as it is and then fails to parse.
            if (valor.length() >= 2 && valor.startsWith("'") && valor.endsWith("'")) {
                valor = valor.substring(1, valor.length() - 1).trim();
            }
            // An item that is not an integer, such as "a" or the empty middle item of "1,,2",
            // raises SQLException, and a null argument does the same.
            try {
                valores.add(Integer.valueOf(valor));
            } catch (NumberFormatException nfe) {
                throw new SQLException("Lista de codigos invalida.\n" + nfe.getMessage());
            }
        }
        return valores;
    }

    /**
     * Reads the row under the cursor by column name, so callers must call next() first.
     */
    private UnidadePadrao getObject(ResultSet rs) throws SQLException {
        UnidadePadrao obj = new UnidadePadrao();

        try {
            obj.setCd_unidpad(rs.getInt("CD_UNIDPAD"));
            obj.setDs_unidpad(rs.getString("DS_UNIDPAD"));
            obj.setDs_sigla(rs.getString("DS_SIGLA"));

            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto UnidadePadrao.\n" + sqlex.getMessage());
        }

    }

    /**
     * Drains all remaining rows, closes the result set and the shared statement, and returns an
     * empty list when nothing matched.
     */
    private List getList(ResultSet rs) throws SQLException {

        List<UnidadePadrao> unidadePadrao = new ArrayList<>();

        try {
            while (rs.next()) {
                unidadePadrao.add(getObject(rs));
            }

            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de UnidadePadrao.\n" + sqlex.getMessage());
        } finally {
            super.pstmt.close();
        }

        return unidadePadrao;
    }

}
