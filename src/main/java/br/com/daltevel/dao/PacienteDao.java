/*
 * Stores and reads patient rows in pes_paciente, keyed by cd_paciente, which insert fills from
 * UltimaSequencia before writing. Reads start from select(), which left-joins cad_municipio so
 * patients without a municipality still come back, with a null municipality name. getObject maps
 * the current row into a Paciente that holds a Municipio with code and name only, getList maps the
 * rest of a cursor, and the single-row finders (by code, by name, by CPF) return the first row or
 * null. The municipality is the only reference guarded on write: a missing one, or one whose code
 * is null, is stored as SQL NULL.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Municipio;
import br.com.daltevel.model.Paciente;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PacienteDao extends Dao {

    public PacienteDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * Scratch buffer for the SQL text, rebuilt on every call together with the inherited pstmt, so
     * one instance should run one call at a time.
     */
    private StringBuilder sb;

    /**
     * The left join keeps patients whose cd_municipio is NULL or matches no municipality; for them
     * NM_MUNICIPIO reads as null.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select p.*, m.nm_municipio from pes_paciente p ");
        select.append("left join cad_municipio m on m.cd_municipio = p.cd_municipio ");
        return select.toString();
    }

    public void insert(Paciente paciente) throws SQLException {
        try {
            // Replaces the object's cd_paciente with the generated code, so the caller sees the
            // new key after the call; sequence failures come back as SQLException with this class
            // name appended.
            UltimaSequencia ult = new UltimaSequencia();
            paciente.setCd_paciente(ult.ultimaSequencia("CD_PACIENTE", "PES_PACIENTE", new String[]{}, new String[]{}));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }
        sb = new StringBuilder();
        sb.append("insert into PES_PACIENTE (");
        sb.append("cd_paciente, ");
        sb.append("nm_paciente, ");
        sb.append("tp_sexo, ");
        sb.append("dt_nascimento, ");
        sb.append("dt_cadastro, ");
        sb.append("cd_municipio, ");
        sb.append("nr_cpf, ");
        sb.append("nr_rg, ");
        sb.append("ds_emissorrg, ");
        sb.append("cd_cep, ");
        sb.append("ds_logradouro, ");
        sb.append("nr_logradouro, ");
        sb.append("ds_complemento, ");
        sb.append("nm_bairro, ");
        sb.append("nr_telefone1, ");
        sb.append("nr_telefone2, ");
        sb.append("ds_email) ");
        // Seventeen placeholders in the same order as the column list; the setter indexes below
        // follow that order, so adding a column means shifting every later index.
        sb.append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, paciente.getCd_paciente());
        pstmt.setString(2, paciente.getNm_paciente());
        pstmt.setInt(3, paciente.getTp_sexo());
        // Birth and registration dates are not guarded: a null one throws NullPointerException out
        // of the method before the insert runs.
        pstmt.setDate(4, new java.sql.Date(paciente.getDt_nascimento().getTime()));
        pstmt.setDate(5, new java.sql.Date(paciente.getDt_cadastro().getTime()));
        try {
            // Two cases reach the catch: getMunicipio returning null, or a Municipio whose code is
            // null (as getObject builds for a patient with no municipality), which fails when
            // unboxed for setInt; either way cd_municipio is written as NULL.
            pstmt.setInt(6, paciente.getMunicipio().getCd_municipio());
        } catch (NullPointerException npe) {
            pstmt.setNull(6, Types.INTEGER);
        }
        pstmt.setString(7, paciente.getNr_cpf());
        pstmt.setString(8, paciente.getNr_rg());
        pstmt.setString(9, paciente.getDs_emissorrg());
        pstmt.setString(10, paciente.getCd_cep());
        pstmt.setString(11, paciente.getDs_logradouro());
        pstmt.setString(12, paciente.getNr_logradouro());
        pstmt.setString(13, paciente.getDs_complemento());
        pstmt.setString(14, paciente.getNm_bairro());
        pstmt.setString(15, paciente.getNr_telefone1());
        pstmt.setString(16, paciente.getNr_telefone2());
        pstmt.setString(17, paciente.getDs_email());
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Rewrites all columns except cd_paciente, which is bound last at index 17 to match the where
     * clause; the same date and municipality rules as insert apply.
     */
    public void update(Paciente paciente) throws SQLException {
        sb = new StringBuilder();
        sb.append("update PES_PACIENTE set ");
        sb.append("nm_paciente = ?, ");
        sb.append("tp_sexo = ?, ");
        sb.append("dt_nascimento = ?, ");
        sb.append("dt_cadastro = ?, ");
        sb.append("cd_municipio = ?, ");
        sb.append("nr_cpf = ?, ");
        sb.append("nr_rg = ?, ");
        sb.append("ds_emissorrg = ?, ");
        sb.append("cd_cep = ?, ");
        sb.append("ds_logradouro = ?, ");
        sb.append("nr_logradouro = ?, ");
        sb.append("ds_complemento = ?, ");
        sb.append("nm_bairro = ?, ");
        sb.append("nr_telefone1 = ?, ");
        sb.append("nr_telefone2 = ?, ");
        sb.append("ds_email = ? ");
        sb.append("where cd_paciente = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, paciente.getNm_paciente());
        pstmt.setInt(2, paciente.getTp_sexo());
        pstmt.setDate(3, new java.sql.Date(paciente.getDt_nascimento().getTime()));
        pstmt.setDate(4, new java.sql.Date(paciente.getDt_cadastro().getTime()));
        try {
            pstmt.setInt(5, paciente.getMunicipio().getCd_municipio());
        } catch (NullPointerException npe) {
            pstmt.setNull(5, Types.INTEGER);
        }
        pstmt.setString(6, paciente.getNr_cpf());
        pstmt.setString(7, paciente.getNr_rg());
        pstmt.setString(8, paciente.getDs_emissorrg());
        pstmt.setString(9, paciente.getCd_cep());
        pstmt.setString(10, paciente.getDs_logradouro());
        pstmt.setString(11, paciente.getNr_logradouro());
        pstmt.setString(12, paciente.getDs_complemento());
        pstmt.setString(13, paciente.getNm_bairro());
        pstmt.setString(14, paciente.getNr_telefone1());
        pstmt.setString(15, paciente.getNr_telefone2());
        pstmt.setString(16, paciente.getDs_email());
        pstmt.setInt(17, paciente.getCd_paciente());
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Deletes by code only; the other fields of the argument are ignored.
     */
    public void delete(Paciente paciente) throws SQLException {
        String sql = "delete from pes_paciente where cd_paciente = ?";
        pstmt = conexao.prepareStatement(sql);
        pstmt.setInt(1, paciente.getCd_paciente());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Returns a new Paciente built from the row with the argument's code, or null; the argument
     * only carries the key and is not filled in.
     */
    public Paciente findOne(Paciente paciente) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.cd_paciente = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, paciente.getCd_paciente());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                paciente = getObject(super.getResultset());
                resultset.close();
                return paciente;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /**
     * Matches the whole name ignoring case unless the caller puts wildcards in it, and returns
     * only the first row, in no set order.
     */
    public Paciente findOneNome(Paciente paciente) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(p.nm_paciente) like upper(?) ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, paciente.getNm_paciente());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                paciente = getObject(super.getResultset());
                resultset.close();
                return paciente;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /**
     * Lists every patient ordered by name; getList closes the result set and the statement.
     */
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("order by p.nm_paciente ");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Substring search: "ana" is bound as "%ana%", and upper on both sides makes it ignore case,
     * so both "ANA" and "Mariana" match.
     */
    public List findByName(Paciente paciente) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(p.nm_paciente) like upper(?) ");
        sb.append("order by p.nm_paciente ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, "%" + paciente.getNm_paciente() + "%");
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Exact CPF match; ordering by cd_paciente makes the lowest code win when several patients
     * share a CPF, so codes 4 and 9 give the patient with code 4.
     */
    public Paciente findByCPF(Paciente paciente) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.nr_cpf = ? ");
        sb.append("order by p.cd_paciente");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, paciente.getNr_cpf());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                paciente = getObject(super.getResultset());
                resultset.close();
                return paciente;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /**
     * Maps from the current cursor position to the end; the result set is closed on success and
     * the statement in every case.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Paciente> pacientes = new ArrayList<>();
        try {
            while (rs.next()) {
                pacientes.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Paciente.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return pacientes;
    }

    private Paciente getObject(ResultSet rs) throws SQLException {
        Paciente paciente = new Paciente();
        try {
            paciente.setCd_paciente(rs.getInt("CD_PACIENTE"));

            Municipio municipio = new Municipio();
            // getInt gives 0 for SQL NULL, so a patient without municipality gets a Municipio
            // whose code is null rather than 0, and insert and update write that back as NULL
            // through their catch; the Municipio object itself is always present.
            municipio.setCd_municipio(rs.getInt("CD_MUNICIPIO") == 0 ? null : rs.getInt("CD_MUNICIPIO"));
            municipio.setNm_municipio(rs.getString("NM_MUNICIPIO"));
            paciente.setMunicipio(municipio);

            // The sex code is kept as the stored integer, with no translation.
            paciente.setTp_sexo(rs.getInt("TP_SEXO"));
            paciente.setNm_paciente(rs.getString("NM_PACIENTE"));
            paciente.setDt_nascimento(rs.getDate("DT_NASCIMENTO"));
            paciente.setDt_cadastro(rs.getDate("DT_CADASTRO"));
            paciente.setNr_cpf(rs.getString("NR_CPF"));
            paciente.setNr_rg(rs.getString("NR_RG"));
            paciente.setDs_emissorrg(rs.getString("DS_EMISSORRG"));
            paciente.setCd_cep(rs.getString("CD_CEP"));
            paciente.setDs_logradouro(rs.getString("DS_LOGRADOURO"));
            paciente.setNr_logradouro(rs.getString("NR_LOGRADOURO"));
            paciente.setDs_complemento(rs.getString("DS_COMPLEMENTO"));
            paciente.setNm_bairro(rs.getString("NM_BAIRRO"));
            paciente.setNr_telefone1(rs.getString("NR_TELEFONE1"));
            paciente.setNr_telefone2(rs.getString("NR_TELEFONE2"));
            paciente.setDs_email(rs.getString("DS_EMAIL"));

            return paciente;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Pacientes.\n" + sqlex.getMessage());
        }
    }

}
