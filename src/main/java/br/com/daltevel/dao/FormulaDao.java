/*
 * Reads and writes formula records in cad_formula, each keyed by id_formula together with
 * tp_formula, and joins cad_enfermidade so every loaded formula carries its illness name. Each
 * method builds SQL in the shared sb builder, prepares it into the inherited pstmt, and lets the
 * Dao superclass execute it. List queries are mapped by getList, which also closes the statement.
 * A formula's principle links are handed to a PrincipioFormulaDao during insert and update, and
 * are removed through it before a formula is deleted. The in_excluido flag marks cancelled
 * formulas; selectNaoCancelado and the searches built on it filter those out.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Formula;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FormulaDao extends Dao {

    /**
     * Reassigned at the start of each statement-building method, so it only holds the SQL of the
     * latest call.
     */
    private StringBuilder sb;
    
    /**
     * Created together with each FormulaDao and used for all principle-link writes and deletes of
     * this instance.
     */
    private final PrincipioFormulaDao princFormula = new PrincipioFormulaDao();

    public FormulaDao() throws IOException, ClassNotFoundException, SQLException {
    	
    }

    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select f.*, e.nm_enfermidade from cad_formula f ");
        select.append("join cad_enfermidade e on e.cd_enfermidade = f.cd_enfermidade ");
        return select.toString();
    }

    /**
     * The where clause is already open here, so callers append further conditions with "and", not
     * "where".
     */
    public String selectNaoCancelado() {
        StringBuilder select = new StringBuilder();
        select.append("select f.*, e.nm_enfermidade from cad_formula f ");
        select.append("join cad_enfermidade e on e.cd_enfermidade = f.cd_enfermidade ");
        select.append("where f.in_excluido = 'F' ");
        return select.toString();
    }

    public void insert(Formula obj) throws SQLException {
        // For any type other than "S" the id comes from UltimaSequencia filtered by TP_FORMULA, so
        // numbering runs separately per type; for "S" the id already set by the caller is inserted
        // as is.
        if (!obj.getTp_formula().equals("S")) {
            try {
                UltimaSequencia ult = new UltimaSequencia();
                obj.setId_formula(ult.ultimaSequencia("ID_FORMULA", "CAD_FORMULA", new String[]{"TP_FORMULA"}, new String[]{obj.getTp_formula()}));
            } catch (IOException | ClassNotFoundException | SQLException ex) {
                throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
            }
        }
        sb = new StringBuilder();
        sb.append("insert into cad_formula(");
        sb.append("id_formula, ");
        sb.append("ds_formula, ");
        sb.append("cd_enfermidade, ");
        sb.append("ds_posologiapad, ");
        sb.append("ds_indicacao, ");
        sb.append("ds_contraindicacao, ");
        sb.append("ds_precaucao, ");
        sb.append("ds_modouso, ");
        sb.append("tp_formula, ");
        sb.append("in_excluido) ");
        sb.append("values (?,?,?,?,?,?,?,?,?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getId_formula());
        pstmt.setString(2, obj.getDs_formula());
        pstmt.setInt(3, obj.getEnfermidade().getCd_enfermidade());
        pstmt.setString(4, obj.getDs_posologiapad());
        pstmt.setString(5, obj.getDs_indicacao());
        pstmt.setString(6, obj.getDs_contraindicacao());
        pstmt.setString(7, obj.getDs_precaucao());
        pstmt.setString(8, obj.getDs_modouso());
        pstmt.setString(9, obj.getTp_formula());
        pstmt.setBoolean(10, obj.getIn_excluido());
        try {
            super.insertSQL();
            // Principle links are written only after the formula row exists, and only when the
            // list is non-empty.
            if (!obj.getPrincipios().isEmpty()) {
                princFormula.persist(obj.getPrincipios(), obj);
            }
        } finally {
            pstmt.close();
        }
    }

    public void update(Formula obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update cad_formula set ");
        sb.append("ds_formula = ?, ");
        sb.append("cd_enfermidade = ?, ");
        sb.append("ds_posologiapad = ?, ");
        sb.append("ds_indicacao = ?, ");
        sb.append("ds_contraindicacao = ?, ");
        sb.append("ds_precaucao = ?, ");
        sb.append("ds_modouso = ? ,");
        sb.append("in_excluido = ? ");
        // id_formula and tp_formula form the key and are never rewritten.
        sb.append(" where id_formula = ? and tp_formula = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getDs_formula());
        pstmt.setInt(2, obj.getEnfermidade().getCd_enfermidade());
        pstmt.setString(3, obj.getDs_posologiapad());
        pstmt.setString(4, obj.getDs_indicacao());
        pstmt.setString(5, obj.getDs_contraindicacao());
        pstmt.setString(6, obj.getDs_precaucao());
        pstmt.setString(7, obj.getDs_modouso());
        pstmt.setBoolean(8, obj.getIn_excluido());
        pstmt.setInt(9, obj.getId_formula());
        pstmt.setString(10, obj.getTp_formula());
        try {
            super.updateSQL();
            // Unlike insert, this runs even for an empty principle list, leaving the links to
            // PrincipioFormulaDao.persist.
            princFormula.persist(obj.getPrincipios(), obj);
        } finally {
            pstmt.close();
        }
    }

    public void delete(Formula obj) throws SQLException {
        try {
            // Principle links are removed before the formula row; if that fails, the connection is
            // rolled back, the error is rethrown with only its message, and the formula row is
            // left in place.
            princFormula.deleteByFormula(obj);
        } catch (SQLException sqlex) {
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
        sb = new StringBuilder();
        sb.append("delete from cad_formula where id_formula = ? and tp_formula = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getId_formula());
        pstmt.setString(2, obj.getTp_formula());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Removes only the principle links, leaving the cad_formula row in place, with the same
     * rollback and rethrow on failure as delete.
     */
    public void deletePrincipios(Formula obj) throws SQLException {
        try {
            princFormula.deleteByFormula(obj);
        } catch (SQLException sqlex) {
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public Formula findOne(Formula formula) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where f.id_formula = ? ");
        // A null type drops the type condition, so the id alone is matched across types and only
        // the first returned row is mapped; index 2 is bound only when its placeholder was added.
        if (formula.getTp_formula() != null) {
            sb.append(" and f.tp_formula = ? ");
        }
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, formula.getId_formula());
        if (formula.getTp_formula() != null) {
            pstmt.setString(2, formula.getTp_formula());
        }
        try {
            super.executeSQL();
            if (super.getResultset().next()) {
                formula = getObject(super.getResultset());
                this.resultset.close();
                return formula;
            } else {
                return null;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    public List findAll(Integer tp_consulta) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        // tp_consulta 0 (or any negative value) lists every type without a where clause, 1 filters
        // on 'P' and 2 on 'S'.
        if (tp_consulta > 0) {
            sb.append("where f.tp_formula = ? ");
        }
        sb.append("order by f.ds_formula");
        pstmt = conexao.prepareStatement(sb.toString());
        if (tp_consulta == 1) {
            pstmt.setString(1, "P");
        } else if (tp_consulta == 2) {
            pstmt.setString(1, "S");
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findAllNaoCancelada(Integer tp_consulta) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.selectNaoCancelado());
        // Same type codes as findAll, but appended with "and" because selectNaoCancelado already
        // opened the where clause, so cancelled formulas are left out.
        if (tp_consulta > 0) {
            sb.append(" and f.tp_formula = ? ");
        }
        sb.append("order by f.ds_formula");
        pstmt = conexao.prepareStatement(sb.toString());
        if (tp_consulta == 1) {
            pstmt.setString(1, "P");
        } else if (tp_consulta == 2) {
            pstmt.setString(1, "S");
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByDesc(Formula formula) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where upper(f.ds_formula) like upper(?) ");
        if (formula.getTp_formula() != null) {
            sb.append(" and f.tp_formula = ? ");
        }
        sb.append("order by f.ds_formula");
        pstmt = conexao.prepareStatement(sb.toString());
        // Case-insensitive substring match on the description, e.g. "ana" matches "Tisana"; unlike
        // findByDescricoes, cancelled formulas are included.
        pstmt.setString(1, "%" + formula.getDs_formula() + "%");
        if (formula.getTp_formula() != null) {
            pstmt.setString(2, formula.getTp_formula());
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Same filter as findOne but returns every match as a list, which can hold one row per type
     * when no type is given.
     */
    public List findByChaves(Formula formula) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where f.id_formula = ? ");
        if (formula.getTp_formula() != null) {
            sb.append(" and f.tp_formula = ? ");
        }
        sb.append("order by f.ds_formula");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, formula.getId_formula());
        if (formula.getTp_formula() != null) {
            pstmt.setString(2, formula.getTp_formula());
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByDescIdentico(Formula formula) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where upper(f.ds_formula) = upper(?) ");
        if (formula.getTp_formula() != null) {
            sb.append(" and upper(f.tp_formula) = upper(?)");
        }
        // Exact, case-insensitive description match ordered by id, so the lowest id comes first
        // when several formulas share a name.
        sb.append("order by f.id_formula");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, formula.getDs_formula());
        if (formula.getTp_formula() != null) {
            pstmt.setString(2, formula.getTp_formula());
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByDescricoes(Formula formula) throws SQLException {
        // cmd stays "and" throughout because the base query already ends in an open where clause.
        String cmd = "and";
        // nr_cont counts the placeholders added so far; each nr_* field keeps the index of its own
        // placeholder, and 0 means that criterion was skipped.
        int nr_cont = 0;
        int nr_enfermidade = 0;
        int nr_descformula = 0;
        int nr_posologia = 0;
        int nr_indicacao = 0;
        int nr_contraind = 0;
        int nr_precaucao = 0;
        sb = new StringBuilder();
        sb.append(this.selectNaoCancelado());
        // Each searched field must be non-null, because blankness is tested with trim; only
        // non-blank fields add a condition.
        if (!formula.getEnfermidade().getNm_enfermidade().trim().isEmpty()) {
            sb.append(cmd);
            sb.append(" upper(e.nm_enfermidade) like upper(?) ");
            cmd = "and";
            nr_cont++;
            nr_enfermidade = nr_cont;
        }
        if (!formula.getDs_formula().trim().isEmpty()) {
            sb.append(cmd);
            sb.append(" upper(f.ds_formula) like upper(?) ");
            cmd = "and";
            nr_cont++;
            nr_descformula = nr_cont;
        }
        if (!formula.getDs_posologiapad().trim().isEmpty()) {
            sb.append(cmd);
            sb.append(" upper(f.ds_posologiapad) like upper(?) ");
            cmd = "and";
            nr_cont++;
            nr_posologia = nr_cont;
        }
        if (!formula.getDs_indicacao().trim().isEmpty()) {
            sb.append(cmd);
            sb.append(" upper(f.ds_indicacao) like upper(?) ");
            cmd = "and";
            nr_cont++;
            nr_indicacao = nr_cont;
        }
        if (!formula.getDs_contraindicacao().trim().isEmpty()) {
            sb.append(cmd);
            sb.append(" upper(f.ds_contraindicacao) like upper(?) ");
            cmd = "and";
            nr_cont++;
            nr_contraind = nr_cont;
        }
        if (!formula.getDs_precaucao().trim().isEmpty()) {
            sb.append(cmd);
            sb.append(" upper(f.ds_precaucao) like upper(?) ");
            nr_cont++;
            nr_precaucao = nr_cont;
        }
        // Example: blank illness, description "ana", indication "dor" gives nr_descformula 1 and
        // nr_indicacao 2, so the SQL gets two like conditions bound to "%ana%" and "%dor%".
        sb.append(" order by f.ds_formula");
        pstmt = conexao.prepareStatement(sb.toString());
        if (nr_enfermidade > 0) {
            // The untrimmed value is bound, so " ana" searches for "% ana%" even though the blank
            // test trimmed it.
            pstmt.setString(nr_enfermidade, "%" + formula.getEnfermidade().getNm_enfermidade() + "%");
        }
        if (nr_descformula > 0) {
            pstmt.setString(nr_descformula, "%" + formula.getDs_formula() + "%");
        }
        if (nr_posologia > 0) {
            pstmt.setString(nr_posologia, "%" + formula.getDs_posologiapad() + "%");
        }
        if (nr_indicacao > 0) {
            pstmt.setString(nr_indicacao, "%" + formula.getDs_indicacao() + "%");
        }
        if (nr_contraind > 0) {
            pstmt.setString(nr_contraind, "%" + formula.getDs_contraindicacao() + "%");
        }
        if (nr_precaucao > 0) {
            pstmt.setString(nr_precaucao, "%" + formula.getDs_precaucao() + "%");
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Fills the nested Enfermidade from the joined NM_ENFERMIDADE, so a loaded formula has its
     * illness name without a second query.
     */
    private Formula getObject(ResultSet rs) throws SQLException {
        Formula obj = new Formula();
        try {
            obj.setId_formula(rs.getInt("ID_FORMULA"));
            obj.setTp_formula(rs.getString("TP_FORMULA"));
            obj.setDs_formula(rs.getString("DS_FORMULA"));
            obj.getEnfermidade().setCd_enfermidade(rs.getInt("CD_ENFERMIDADE"));
            obj.getEnfermidade().setNm_enfermidade(rs.getString("NM_ENFERMIDADE"));
            obj.setDs_posologiapad(rs.getString("DS_POSOLOGIAPAD"));
            obj.setDs_indicacao(rs.getString("DS_INDICACAO"));
            obj.setDs_contraindicacao(rs.getString("DS_CONTRAINDICACAO"));
            obj.setDs_precaucao(rs.getString("DS_PRECAUCAO"));
            obj.setDs_modouso(rs.getString("DS_MODOUSO"));
            obj.setIn_excluido(rs.getBoolean("IN_EXCLUIDO"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Formula.\n" + sqlex.getMessage());
        }
    }

    /**
     * Reads every row, closes the result set, and always closes pstmt in the finally, which is why
     * the list queries above never close it themselves.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Formula> formula = new ArrayList<>();
        try {
            while (rs.next()) {
                formula.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Formulas.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return formula;
    }

}
