/*
 * Reads and writes consultation rows in mov_consulta, each identified by patient code plus a
 * per-patient sequence number. Every method builds SQL text, prepares it into the inherited pstmt
 * field, binds parameters and hands execution to a Dao helper that rethrows driver errors with a
 * readable message. Reads start from select(), which joins the patient and professional tables so
 * getObject can also fill their names; getList then walks the rows and closes both result set and
 * statement. No method here commits, so the caller ends the transaction through commit or
 * rollback.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Consulta;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.model.Profissional;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConsultaDao extends Dao {

    /**
     * Rebuilt at the start of each method; together with the inherited pstmt it is shared by all
     * methods, so calls on one instance must not overlap.
     */
    private StringBuilder sb;

    public ConsultaDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * The returned prefix ends with a space so a where clause can be appended directly; the inner
     * joins leave out any consultation whose patient or professional row is missing.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select c.*, p.nm_paciente, pr.nm_profissional from mov_consulta c ");
        select.append("inner join pes_paciente p on (p.cd_paciente = c.cd_paciente) ");
        select.append("inner join pes_profissional pr on (pr.cd_profissional = c.cd_profissional) ");

        return select.toString();
    }

    public void insert(Consulta obj) throws SQLException {

        try {
            UltimaSequencia ult = new UltimaSequencia();
            // Asks UltimaSequencia for a value of NR_SEQUENCIA in MOV_CONSULTA filtered by
            // CD_PACIENTE equal to this patient's code, and stores it on obj so the caller also
            // holds the key that gets written.
            obj.setNr_sequencia(ult.ultimaSequencia("NR_SEQUENCIA", "MOV_CONSULTA", new String[]{"CD_PACIENTE"}, new String[]{String.valueOf(obj.getPaciente().getCd_paciente())}));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            // Any of the three lookup failures surfaces as SQLException, with this class name
            // appended to the message on a new line.
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("INSERT INTO mov_consulta(");
        sb.append("cd_paciente, ");
        sb.append("nr_sequencia, ");
        sb.append("cd_profissional, ");
        sb.append("dt_consulta, ");
        sb.append("ds_relatopaciente, ");
        sb.append("ds_dadosexames, ");
        sb.append("ds_parecerprofis) ");
        sb.append("values (?, ?, ?, ?, ?, ?, ?)");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, obj.getPaciente().getCd_paciente());
        pstmt.setInt(2, obj.getNr_sequencia());
        pstmt.setInt(3, obj.getProfissional().getCd_profissional());
        // setDate needs java.sql.Date, so one is built from the consultation date's millisecond
        // value.
        pstmt.setDate(4, new java.sql.Date(obj.getDt_consulta().getTime()));
        pstmt.setString(5, obj.getDs_relatopaciente());
        pstmt.setString(6, obj.getDs_dadosexames());
        pstmt.setString(7, obj.getDs_parecerprofis());

        // The finally block closes the statement whether insertSQL succeeds or rethrows.
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }

    }

    /**
     * Rewrites every column except the two key columns, so patient and sequence cannot change
     * through this method; a key that matches no row raises no error.
     */
    public void update(Consulta obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("update mov_consulta set ");
        sb.append("cd_profissional = ?,");
        sb.append("dt_consulta = ?,");
        sb.append("ds_relatopaciente = ?,");
        // Placeholders 4 and 5 are in the opposite order from insert, with parecer before
        // dadosexames, and the bindings below follow this order.
        sb.append("ds_parecerprofis = ?,");
        sb.append("ds_dadosexames = ?");
        sb.append(" where cd_paciente = ? and nr_sequencia = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, obj.getProfissional().getCd_profissional());
        pstmt.setDate(2, new java.sql.Date(obj.getDt_consulta().getTime()));
        pstmt.setString(3, obj.getDs_relatopaciente());
        pstmt.setString(4, obj.getDs_parecerprofis());
        pstmt.setString(5, obj.getDs_dadosexames());
        pstmt.setInt(6, obj.getPaciente().getCd_paciente());
        pstmt.setInt(7, obj.getNr_sequencia());

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }

    }

    public void delete(Consulta obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("delete from mov_consulta where cd_paciente = ? and nr_sequencia = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, obj.getPaciente().getCd_paciente());
        pstmt.setInt(2, obj.getNr_sequencia());

        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Uses the argument only for its key fields and returns a new, fully filled Consulta, or null
     * when no row matches.
     */
    public Consulta findOne(Consulta consulta) throws SQLException {

        sb = new StringBuilder();
        sb.append(select());
        sb.append("where c.cd_paciente = ? and c.nr_sequencia = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, consulta.getPaciente().getCd_paciente());
        pstmt.setInt(2, consulta.getNr_sequencia());

        try {
            super.executeSQL();
            if (super.getResultset().next()) {
                consulta = getObject(super.getResultset());
            } else {
                consulta = null;
            }
            resultset.close();
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }

        return consulta;
    }

    /**
     * Lists the patient's consultations by ascending sequence, an empty list when there are none;
     * getList closes the statement and result set.
     */
    public List findPaciente(Consulta consulta) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where c.cd_paciente = ? order by c.nr_sequencia asc");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, consulta.getPaciente().getCd_paciente());

        super.executeSQL();

        return getList(super.getResultset());
    }

    /**
     * Maps the current row without moving the cursor; the labels come from c.* plus the two name
     * columns joined by select(), and the patient and professional receive only code and name.
     */
    private Consulta getObject(ResultSet rs) throws SQLException {
        Consulta obj = new Consulta();
        try {
            Paciente paciente = new Paciente();
            paciente.setCd_paciente(rs.getInt("CD_PACIENTE"));
            paciente.setNm_paciente(rs.getString("NM_PACIENTE"));

            obj.setPaciente(paciente);
            
            obj.setNr_sequencia(rs.getInt("NR_SEQUENCIA"));
            obj.setDs_parecerprofis(rs.getString("DS_PARECERPROFIS"));
            obj.setDs_relatopaciente(rs.getString("DS_RELATOPACIENTE"));
            obj.setDs_dadosexames(rs.getString("DS_DADOSEXAMES"));
            obj.setDt_consulta(rs.getDate("DT_CONSULTA"));

            Profissional profissional = new Profissional();
            profissional.setCd_profissional(rs.getInt("CD_PROFISSIONAL"));
            profissional.setNm_profissional(rs.getString("NM_PROFISSIONAL"));
            obj.setProfissional(profissional);
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Consulta.\n" + sqlex.getMessage());
        }
        return obj;
    }

    private List getList(ResultSet rs) throws SQLException {
        List<Consulta> consulta = new ArrayList<>();
        try {
            while (rs.next()) {
                consulta.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Consulta.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return consulta;
    }
}
