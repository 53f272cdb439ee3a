/*
 * Manages cad_municipio rows keyed by cd_municipio: insert first takes a new code from
 * UltimaSequencia, and update, delete and findOne match on that code. Every read starts from
 * select(), which joins cad_pais so each Municipio comes back with its country name, and getObject
 * turns the current row into a Municipio holding Pais and Uf objects. Lists go through getList,
 * which also closes the statement, while the single-row finders close it themselves. cd_ibge is
 * treated as absent both when the object holds null and when the column reads 0 or NULL.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Municipio;
import br.com.daltevel.model.Pais;
import br.com.daltevel.model.Uf;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class MunicipioDao extends Dao {

    public MunicipioDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * Scratch buffer for the SQL text, rebuilt on every call together with the inherited pstmt, so
     * one instance should run one call at a time.
     */
    private StringBuilder sb;

    /**
     * The inner join leaves out of every read any municipality whose cd_pais has no row in
     * cad_pais; only the country name is fetched, and the state stays a bare code.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select m.*, p.nm_pais from cad_municipio m ");
        select.append("inner join cad_pais p on p.cd_pais = m.cd_pais ");
        return select.toString();
    }

    public void insert(Municipio municipio) throws SQLException {
        // Coleta a próxima sequencia para o campo CD_MUNICIPIO
        try {
            // The generated code overwrites the object's cd_municipio before binding, so after a
            // successful call the caller's object carries the stored key.
            UltimaSequencia ult = new UltimaSequencia();
            municipio.setCd_municipio(ult.ultimaSequencia("CD_MUNICIPIO", "CAD_MUNICIPIO", new String[]{}, new String[]{}));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            // The three checked failures of the sequence lookup become one SQLException with this
            // class name added to the message, keeping the method to a single exception type.
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("insert into cad_municipio (");
        sb.append("cd_municipio, ");
        sb.append("cd_pais, ");
        sb.append("cd_uf, ");
        sb.append("nm_municipio, ");
        sb.append("cd_ibge) ");
        sb.append("values (?,?,?,?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, municipio.getCd_municipio());
        pstmt.setInt(2, municipio.getPais().getCd_pais());
        pstmt.setString(3, municipio.getUf().getCd_uf());
        pstmt.setString(4, municipio.getNm_municipio());
        try {
            // When getCd_ibge gives null, unboxing it for setInt throws NullPointerException and
            // the catch writes the column as SQL NULL instead.
            pstmt.setInt(5, municipio.getCd_ibge());
        } catch (NullPointerException npe) {
            pstmt.setNull(5, Types.INTEGER);
        }
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Rewrites every column but the key, which is bound last at index 5 to match the where clause;
     * getPais and getUf must not be null, since only cd_ibge is guarded.
     */
    public void update(Municipio municipio) throws SQLException {
        sb = new StringBuilder();
        sb.append("update cad_municipio set ");
        sb.append("nm_municipio = ?, ");
        sb.append("cd_pais = ?, ");
        sb.append("cd_uf = ?, ");
        sb.append("cd_ibge = ? ");
        sb.append("where cd_municipio = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, municipio.getNm_municipio());
        pstmt.setInt(2, municipio.getPais().getCd_pais());
        pstmt.setString(3, municipio.getUf().getCd_uf());
        try {
            pstmt.setInt(4, municipio.getCd_ibge());
        } catch (NullPointerException npe) {
            pstmt.setNull(4, Types.INTEGER);
        }
        pstmt.setInt(5, municipio.getCd_municipio());
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Deletes by code only; the other fields of the argument are ignored.
     */
    public void delete(Municipio municipio) throws SQLException {
        String sql = "delete from cad_municipio where cd_municipio = ?";
        pstmt = conexao.prepareStatement(sql);
        pstmt.setInt(1, municipio.getCd_municipio());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Looks up by the argument's code and returns a new Municipio built from the row, or null when
     * none matches; the argument itself is not filled in.
     */
    public Municipio findOne(Municipio municipio) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where m.cd_municipio = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, municipio.getCd_municipio());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                municipio = getObject(super.getResultset());
                resultset.close();
                return municipio;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /**
     * The name goes to LIKE as given, so it matches the whole name ignoring case unless the caller
     * adds wildcards; with no order by, which of several matches comes back is up to the database.
     */
    public Municipio findOneNome(Municipio municipio) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(m.nm_municipio) like upper(?) ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, municipio.getNm_municipio());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                municipio = getObject(super.getResultset());
                resultset.close();
                return municipio;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /**
     * Lists all joined rows ordered by name; getList closes the result set and the statement.
     */
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("order by m.nm_municipio ");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Wraps the name in % on both sides for a substring search that ignores case: "rio" is bound
     * as "%rio%" and matches any name containing RIO anywhere.
     */
    public List findByName(Municipio municipio) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(m.nm_municipio) like upper(?) ");
        sb.append("order by m.nm_municipio ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, "%" + municipio.getNm_municipio() + "%");
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Exact match on the state code, ordered by name; an unknown code gives an empty list.
     */
    public List findByUf(String cd_uf) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where m.cd_uf = ? ");
        sb.append("order by m.nm_municipio ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, cd_uf);
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Maps from the current cursor position to the end; the result set is closed on success and
     * the statement in every case.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Municipio> municipios = new ArrayList<Municipio>();
        try {
            while (rs.next()) {
                municipios.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Município.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return municipios;
    }

    private Municipio getObject(ResultSet rs) throws SQLException {
        Municipio municipio = new Municipio();
        try {
            municipio.setCd_municipio(rs.getInt("CD_MUNICIPIO"));
            Pais pais = new Pais();
            pais.setCd_pais(rs.getInt("CD_PAIS"));
            pais.setNm_pais(rs.getString("NM_PAIS"));
            municipio.setPais(pais);
            Uf uf = new Uf();
            uf.setCd_uf(rs.getString("CD_UF"));
            municipio.setUf(uf);
            municipio.setNm_municipio(rs.getString("NM_MUNICIPIO"));
            // getInt reads both SQL NULL and 0 as 0, so either becomes null here while a stored 5
            // stays 5; with the null guard in insert and update this writes a missing code back as
            // NULL.
            municipio.setCd_ibge(rs.getInt("CD_IBGE") == 0 ? null : rs.getInt("CD_IBGE"));
            return municipio;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Município.\n" + sqlex.getMessage());
        }
    }

}
