/*
 * Stores company records in cad_empresa, keyed by cd_empresa, which the caller supplies on insert.
 * Writes prepare pstmt with positional placeholders, bind each field and pass execution to the Dao
 * helpers. Optional fields are bound inside try blocks that fall back to a typed SQL NULL when
 * reading or binding the value throws NullPointerException. Reads share select(), run through
 * executeSQL and map rows with getObject, while getList drains the result set and closes it
 * together with the statement.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Empresa;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EmpresaDao extends Dao {

    /**
     * Rebuilt at the start of each method; shared with the inherited pstmt, so calls on one
     * instance must not overlap.
     */
    private StringBuilder sb;

    public EmpresaDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * The returned prefix ends with a space so a where or order by clause can be appended
     * directly.
     */
    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select e.* from cad_empresa e ");

        return select.toString();
    }

    /**
     * The fifteen columns, the fifteen placeholders and the setX calls below must stay in the same
     * order; cd_empresa is taken from the object, not generated here.
     */
    public void insert(Empresa obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("insert into cad_empresa(");
        sb.append("cd_empresa, ");
        // The column is spelled nr_cpfnpj while the model property is Nr_cpfcnpj; each spelling is
        // used the same way throughout this class.
        sb.append("nr_cpfnpj, ");
        sb.append("nm_empresa, ");
        sb.append("ds_email, ");
        sb.append("ds_site, ");
        sb.append("im_logo, ");
        sb.append("cd_municipio, ");
        sb.append("cd_cep, ");
        sb.append("ds_logradouro, ");
        sb.append("nr_logradouro, ");
        sb.append("ds_complemento, ");
        sb.append("nm_bairro, ");
        sb.append("nr_telefone1, ");
        sb.append("nr_telefone2, ");
        sb.append("tp_pessoa) ");
        sb.append("values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, obj.getCd_empresa());
        pstmt.setString(2, obj.getNr_cpfcnpj());
        pstmt.setString(3, obj.getNm_empresa());
        pstmt.setString(4, obj.getDs_email());

        // Every optional field follows this pattern: if the getter or the binding throws
        // NullPointerException, the parameter is bound as SQL NULL of the column's JDBC type
        // instead.
        try {
            pstmt.setString(5, obj.getDs_site());
        } catch (NullPointerException npe) {
            pstmt.setNull(5, java.sql.Types.VARCHAR);
        }
        // The logo goes in as a byte-array parameter, with BLOB as the NULL type in the fallback.
        try {
            pstmt.setBytes(6, obj.getIm_logo());
        } catch (NullPointerException npe) {
            pstmt.setNull(6, java.sql.Types.BLOB);
        }
        // If getCd_municipio returns a null wrapper, unboxing it for setInt throws here and the
        // catch binds an INTEGER NULL; a primitive value, zero included, is always bound as is.
        try {
            pstmt.setInt(7, obj.getCd_municipio());
        } catch (NullPointerException npe) {
            pstmt.setNull(7, java.sql.Types.INTEGER);
        }
        try {
            pstmt.setString(8, obj.getCd_cep());
        } catch (NullPointerException npe) {
            pstmt.setNull(8, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(9, obj.getDs_logradouro());
        } catch (NullPointerException npe) {
            pstmt.setNull(9, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(10, obj.getNr_logradouro());
        } catch (NullPointerException npe) {
            pstmt.setNull(10, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(11, obj.getDs_complemento());
        } catch (NullPointerException npe) {
            pstmt.setNull(11, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(12, obj.getNm_bairro());
        } catch (NullPointerException npe) {
            pstmt.setNull(12, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(13, obj.getNr_telefone1());
        } catch (NullPointerException npe) {
            pstmt.setNull(13, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(14, obj.getNr_telefone2());
        } catch (NullPointerException npe) {
            pstmt.setNull(14, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setInt(15, obj.getTp_pessoa());
        } catch (NullPointerException npe) {
            pstmt.setNull(15, java.sql.Types.INTEGER);
        }

        // The finally block closes the statement whether insertSQL succeeds or rethrows its
        // rewritten error.
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Overwrites every non-key column, im_logo included, with the object's values, while
     * updateLogo changes only the logo; the key is bound last, at position 15, to match the where
     * clause.
     */
    public void update(Empresa obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("update cad_empresa set ");
        sb.append("nr_cpfnpj= ?, ");
        sb.append("nm_empresa= ?, ");
        sb.append("ds_email= ?, ");
        sb.append("ds_site= ?, ");
        sb.append("im_logo= ?, ");
        sb.append("cd_municipio= ?, ");
        sb.append("cd_cep= ?, ");
        sb.append("ds_logradouro= ?, ");
        sb.append("nr_logradouro= ?, ");
        sb.append("ds_complemento= ?, ");
        sb.append("nm_bairro= ?, ");
        sb.append("nr_telefone1= ?, ");
        sb.append("nr_telefone2= ?, ");
        // There is no comma after the last assignment; the leading space of the next fragment
        // keeps it apart from where.
        sb.append("tp_pessoa= ? ");
        sb.append(" where cd_empresa = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setString(1, obj.getNr_cpfcnpj());
        pstmt.setString(2, obj.getNm_empresa());
        pstmt.setString(3, obj.getDs_email());
        try {
            pstmt.setString(4, obj.getDs_site());
        } catch (NullPointerException npe) {
            pstmt.setNull(4, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setBytes(5, obj.getIm_logo());
        } catch (NullPointerException npe) {
            pstmt.setNull(5, java.sql.Types.BLOB);
        }
        try {
            pstmt.setInt(6, obj.getCd_municipio());
        } catch (NullPointerException npe) {
            pstmt.setNull(6, java.sql.Types.INTEGER);
        }
        try {
            pstmt.setString(7, obj.getCd_cep());
        } catch (NullPointerException npe) {
            pstmt.setNull(7, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(8, obj.getDs_logradouro());
        } catch (NullPointerException npe) {
            pstmt.setNull(8, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(9, obj.getNr_logradouro());
        } catch (NullPointerException npe) {
            pstmt.setNull(9, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(10, obj.getDs_complemento());
        } catch (NullPointerException npe) {
            pstmt.setNull(10, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(11, obj.getNm_bairro());
        } catch (NullPointerException npe) {
            pstmt.setNull(11, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(12, obj.getNr_telefone1());
        } catch (NullPointerException npe) {
            pstmt.setNull(12, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setString(13, obj.getNr_telefone2());
        } catch (NullPointerException npe) {
            pstmt.setNull(13, java.sql.Types.VARCHAR);
        }
        try {
            pstmt.setInt(14, obj.getTp_pessoa());
        } catch (NullPointerException npe) {
            pstmt.setNull(14, java.sql.Types.INTEGER);
        }

        pstmt.setInt(15, obj.getCd_empresa());

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Changes only im_logo for the given cd_empresa and leaves every other column as stored.
     */
    public void updateLogo(Empresa obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update cad_empresa set ");
        sb.append("im_logo = ? ");
        sb.append(" where cd_empresa = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        try {
            pstmt.setBytes(1, obj.getIm_logo());
        } catch (NullPointerException npe) {
            pstmt.setNull(1, java.sql.Types.BLOB);
        }

        pstmt.setInt(2, obj.getCd_empresa());

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * When other tables still reference the company, deleteSQL rethrows with its fixed explanatory
     * message.
     */
    public void delete(Empresa obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("delete from cad_empresa where cd_empresa = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, obj.getCd_empresa());

        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Uses the argument only for its cd_empresa and returns a new filled Empresa, or null when
     * that code is absent.
     */
    public Empresa findOne(Empresa empresa) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where e.cd_empresa = ? ");

        pstmt = conexao.prepareStatement(sb.toString());

        pstmt.setInt(1, empresa.getCd_empresa());

        try {
            super.executeSQL();
            if (super.getResultset().next()) {
                empresa = getObject(super.getResultset());
            } else {
                empresa = null;
            }
            resultset.close();
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }

        return empresa;
    }

    /**
     * Returns every company ordered by code, or an empty list for an empty table; getList closes
     * the result set and statement.
     */
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("order by e.cd_empresa");

        pstmt = conexao.prepareStatement(sb.toString());

        super.executeSQL();

        return getList(super.getResultset());
    }

    /**
     * Case-insensitive substring search: for the name ana the bound pattern is %ana%, and upper()
     * on both sides lets it match ANA Ltda as well.
     */
    public List findByName(Empresa empresa) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(e.nm_empresa) like upper(?) ");
        sb.append("order by e.cd_empresa");

        pstmt = conexao.prepareStatement(sb.toString());
        
        // String concatenation turns a null name into the pattern %null%, and any % or _ inside
        // the name act as LIKE wildcards.
        pstmt.setString(1, "%" + empresa.getNm_empresa() + "%");

        super.executeSQL();

        return getList(super.getResultset());
    }

    /**
     * rs.getInt returns 0 for a NULL cd_municipio or tp_pessoa, so a NULL written by insert reads
     * back as 0, while getString and getBytes return null for NULL columns.
     */
    private Empresa getObject(ResultSet rs) throws SQLException {
        Empresa obj = new Empresa();
        try {
            obj.setCd_empresa(rs.getInt("cd_empresa"));
            obj.setNr_cpfcnpj(rs.getString("nr_cpfnpj"));
            obj.setNm_empresa(rs.getString("nm_empresa"));
            obj.setDs_email(rs.getString("ds_email"));
            obj.setDs_site(rs.getString("ds_site"));
            obj.setIm_logo(rs.getBytes("im_logo"));
            obj.setCd_municipio(rs.getInt("cd_municipio"));
            obj.setCd_cep(rs.getString("cd_cep"));
            obj.setDs_logradouro(rs.getString("ds_logradouro"));
            obj.setNr_logradouro(rs.getString("nr_logradouro"));
            obj.setDs_complemento(rs.getString("ds_complemento"));
            obj.setNm_bairro(rs.getString("nm_bairro"));
            obj.setNr_telefone1(rs.getString("nr_telefone1"));
            obj.setNr_telefone2(rs.getString("nr_telefone2"));
            obj.setTp_pessoa(rs.getInt("tp_pessoa"));
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Empresa.\n" + sqlex.getMessage());
        }
        return obj;
    }

    /**
     * Drains the result set into a list, then closes it and, in finally, the statement the caller
     * prepared, so pstmt cannot be reused afterwards.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<Empresa> empresas = new ArrayList<>();
        try {
            while (rs.next()) {
                empresas.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Empresa.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return empresas;
    }
}
