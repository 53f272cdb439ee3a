/*
 * Reads and writes illness records in cad_enfermidade through JDBC prepared statements, mapping
 * each row to an Enfermidade with a code and a name. Every method builds its SQL in the shared sb
 * builder, prepares it into the inherited pstmt on the inherited conexao, and hands execution to
 * the Dao superclass. Query methods start from select() and append a where or order by clause.
 * List queries pass the superclass result set to getList, which maps the rows and closes both the
 * result set and the statement. Inserts take a new code from UltimaSequencia before writing.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Enfermidade;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EnfermidadeDao extends Dao {

    /**
     * Reassigned at the start of each statement-building method, so it only holds the SQL of the
     * most recent call.
     */
    private StringBuilder sb;

    public EnfermidadeDao() throws IOException, ClassNotFoundException, SQLException {
    	
    }

    /**
     * The base query ends in a space so callers can append a clause directly, e.g. findOne builds
     * "select e.* from cad_enfermidade e where e.cd_enfermidade = ? ".
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select e.* from cad_enfermidade e ");
        return select.toString();
    }

    public void insert(Enfermidade obj) throws SQLException {
        try {
            UltimaSequencia ult = new UltimaSequencia();
            // The code is written into obj before the insert, so the caller's object carries the
            // key afterwards; no filter column/value pairs are passed, unlike FormulaDao, which
            // passes TP_FORMULA.
            obj.setCd_enfermidade(ult.ultimaSequencia("CD_ENFERMIDADE", "CAD_ENFERMIDADE", new String[]{}, new String[]{}));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            // The three failure types become one SQLException whose message has the class name
            // appended, which keeps the method's throws list to SQLException.
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }
        sb = new StringBuilder();
        sb.append("insert into cad_enfermidade(");
        sb.append("cd_enfermidade, ");
        sb.append("nm_enfermidade) ");
        sb.append("values (?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_enfermidade());
        pstmt.setString(2, obj.getNm_enfermidade());
        // The finally closes the statement even when the insert throws.
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    public void update(Enfermidade obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update cad_enfermidade set ");
        sb.append("nm_enfermidade = ?");
        // The code only identifies the row and is never changed; a code that matches no row leaves
        // the table as it was.
        sb.append(" where cd_enfermidade = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNm_enfermidade());
        pstmt.setInt(2, obj.getCd_enfermidade());
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    public void delete(Enfermidade obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from cad_enfermidade where cd_enfermidade = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_enfermidade());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    public Enfermidade findOne(Enfermidade enfermidade) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where e.cd_enfermidade = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, enfermidade.getCd_enfermidade());
        try {
            super.executeSQL();
            // Only the first row is mapped, and no match yields null rather than an exception.
            if (super.getResultset().next()) {
                enfermidade = getObject(super.getResultset());
                this.resultset.close();
                return enfermidade;
            } else {
                return null;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("order by e.nm_enfermidade");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        // getList closes pstmt itself, so this method does not close it.
        return getList(super.getResultset());
    }

    public List findByName(Enfermidade enfermidade) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where upper(e.nm_enfermidade) like upper(?) ");
        sb.append("order by e.nm_enfermidade");
        pstmt = conexao.prepareStatement(sb.toString());
        // Wrapping in % makes a case-insensitive substring match, e.g. "rip" matches "Gripe".
        pstmt.setString(1, "%" + enfermidade.getNm_enfermidade() + "%");
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByNameIdentico(Enfermidade enfermidade) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        // Unlike findByName, there are no wildcards, so only the whole name matches, ignoring
        // case.
        sb.append("where upper(e.nm_enfermidade) = upper(?) ");
        sb.append("order by e.nm_enfermidade");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, enfermidade.getNm_enfermidade());
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByCodigos(String codigos) throws SQLException {
        // the code list is inlined into the SQL, so only digits, commas, blanks and parentheses are accepted
        if (codigos != null && !codigos.matches("[\\d\\s,()]*")) {
            throw new SQLException("Lista de codigos invalida.");
        }
        // Input that holds nothing but separators, e.g. " ( , ) ", returns an empty list without
        // touching the database.
        if (codigos == null || codigos.replaceAll("[\\s,()]", "").isEmpty()) {
            return new ArrayList<>();
        }
        sb = new StringBuilder();
        sb.append(this.select());
        // The text is pasted as written, so a caller passing "(3,5)" gets "where e.cd_enfermidade
        // in (3,5) ".
        sb.append("where e.cd_enfermidade in " + codigos + " ");
        sb.append("order by e.nm_enfermidade");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Columns are read by name, so any query whose select list includes CD_ENFERMIDADE and
     * NM_ENFERMIDADE can use this mapper.
     */
    private Enfermidade getObject(ResultSet rs) throws SQLException {
        Enfermidade obj = new Enfermidade();
        try {
            obj.setCd_enfermidade(rs.getInt("CD_ENFERMIDADE"));
            obj.setNm_enfermidade(rs.getString("NM_ENFERMIDADE"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Enfermidade.\n" + sqlex.getMessage());
        }
    }

    /**
     * Consumes the result set to the end, then closes it, and the finally closes pstmt whether or
     * not mapping fails.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Enfermidade> enfermidade = new ArrayList<>();
        try {
            while (rs.next()) {
                enfermidade.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Enfermidades.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return enfermidade;
    }

}
