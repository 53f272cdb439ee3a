/*
 * Maintains cad_princativo rows (code and name) for PrincipioAtivo objects and hands their
 * reference lists to a ReferenciaPrincipioAtivoDao held for the life of this object. insert takes
 * a new key from UltimaSequencia, writes the row and then its references. update rewrites the name
 * and passes the reference list on, and delete removes the references before the row. The queries
 * share select() and end in getObject or getList, and findByCodigos turns a comma-separated code
 * text into bound integer parameters.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PrincipioAtivoDao extends Dao {

    private StringBuilder sb;
    /**
     * Created along with this DAO; used for reference rows in insert, update and delete.
     */
    private final ReferenciaPrincipioAtivoDao referenciaPrincipioDao = new ReferenciaPrincipioAtivoDao();

    public PrincipioAtivoDao() throws IOException, ClassNotFoundException, SQLException {
    }

    public String select() {
        StringBuilder select = new StringBuilder();
        select.append("select p.* from cad_princativo p ");
        return select.toString();
    }

    public void insert(PrincipioAtivo obj) throws SQLException {

        try {
            UltimaSequencia ult = new UltimaSequencia();
            // The key is replaced before binding by the value ultimaSequencia gives for
            // CD_PRINCATIVO in CAD_PRINCATIVO, so a code set by the caller is not used; failures
            // come back as SQLException naming this class.
            obj.setCd_princativo(ult.ultimaSequencia("CD_PRINCATIVO",
                    "CAD_PRINCATIVO", new String[0], new String[0]));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("insert into cad_princativo(");
        sb.append("cd_princativo, ");
        sb.append("nm_princativo) ");
        sb.append("values (?,?)");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_princativo());
        pstmt.setString(2, obj.getNm_princativo());

        try {
            super.insertSQL();
            // References are written only after the row itself, using obj with its new key, and
            // the call is skipped when the list is empty.
            if (!obj.getReferPrincipios().isEmpty()) {
                referenciaPrincipioDao.persist(obj.getReferPrincipios(), obj);
            }
        } finally {
            pstmt.close();
        }
    }

    public void update(PrincipioAtivo obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update cad_princativo set ");
        sb.append("nm_princativo = ?");
        sb.append(" where cd_princativo = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNm_princativo());
        pstmt.setInt(2, obj.getCd_princativo());
        try {
            super.updateSQL();
            // Unlike insert, persist is called even when the list is empty, receiving the full
            // current list together with the updated principle.
            referenciaPrincipioDao.persist(obj.getReferPrincipios(), obj);
        } finally {
            pstmt.close();
        }
    }

    public void delete(PrincipioAtivo obj) throws SQLException {
        // References go first, so the principle row is deleted only after they are gone; if that
        // step fails, the connection is rolled back, the error is rethrown and the principle row
        // is left untouched.
        try {
            referenciaPrincipioDao.deleteByPrincipio(obj);
        } catch (SQLException sqlex) {
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }

        sb = new StringBuilder();
        sb.append("delete from cad_princativo where cd_princativo = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_princativo());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    public PrincipioAtivo findOne(PrincipioAtivo principioAtivo) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.cd_princativo = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, principioAtivo.getCd_princativo());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            }
            principioAtivo = getObject(super.getResultset());
            resultset.close();
            return principioAtivo;
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("order by p.cd_princativo");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }

    public List findByName(PrincipioAtivo principioAtivo) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(p.nm_princativo) like upper(?) ");
        sb.append("order by p.cd_princativo");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, "%" + principioAtivo.getNm_princativo() + "%");
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Matches the whole name with case ignored and no % added, e.g. abc matches ABC but not ABCD.
     */
    public List findByNameIdentico(PrincipioAtivo principioAtivo) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where upper(p.nm_princativo) = upper(?) ");
        sb.append("order by p.cd_princativo");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, principioAtivo.getNm_princativo());
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Builds one ? per parsed code so the values are bound rather than written into the SQL; e.g.
     * the text (1,'2',3) becomes in (?,?,?) bound to 1, 2 and 3. An empty code list returns an
     * empty list without preparing a statement.
     */
    public List findByCodigos(String codigos) throws SQLException {
        List<Integer> listaCodigos = parseCodigos(codigos);
        if (listaCodigos.isEmpty()) {
            return new ArrayList<>();
        }
        sb = new StringBuilder();
        sb.append(select());
        sb.append("where p.cd_princativo in (");
        for (int i = 0; i < listaCodigos.size(); i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        sb.append(") ");
        sb.append("order by p.cd_princativo");
        pstmt = conexao.prepareStatement(sb.toString());
        for (int i = 0; i < listaCodigos.size(); i++) {
            pstmt.setInt(i + 1, listaCodigos.get(i));
        }
        super.executeSQL();
        return getList(super.getResultset());
    }

    /**
     * Accepts null, blank input, or a list with optional outer parentheses and optionally quoted
     * items. For " ( 4, '5' ,,6) ": trim, drop the parentheses, split on commas into " 4", " '5'
     * ", "" and "6", trim each item, strip the quotes from '5', skip the empty item and parse,
     * giving [4, 5, 6]. Null or blank input gives an empty list; a non-integer item such as x
     * raises an SQLException naming it.
     */
    private List<Integer> parseCodigos(String codigos) throws SQLException {
        List<Integer> lista = new ArrayList<>();
        String valor = codigos == null ? "" : codigos.trim();
        if (valor.startsWith("(") && valor.endsWith(")")) {
            valor = valor.substring(1, valor.length() - 1);
        }
        for (String parte : valor.split(",")) {
            String item = parte.trim();
            // The length check stops a lone ' from counting as both opening and closing quote,
            // which would make substring throw.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1).trim();
            }
            if (item.isEmpty()) {
                continue;
            }
            try {
                lista.add(Integer.parseInt(item));
            } catch (NumberFormatException nfe) {
                throw new SQLException("Código de princípio ativo inválido: " + item);
            }
        }
        return lista;
    }

    /**
     * Only code and name are read; the reference list stays as the new object has it.
     */
    private PrincipioAtivo getObject(ResultSet rs) throws SQLException {
        PrincipioAtivo obj = new PrincipioAtivo();
        try {
            obj.setCd_princativo(rs.getInt("CD_PRINCATIVO"));
            obj.setNm_princativo(rs.getString("NM_PRINCATIVO"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto PrincipioAtivo.\n" + sqlex.getMessage());
        }
    }

    /**
     * Reads rows until next is false and then closes rs, with the shared pstmt closed in finally;
     * no rows gives an empty list.
     */
    private List getList(ResultSet rs) throws SQLException {
        List<PrincipioAtivo> principioAtivo = new ArrayList<>();
        try {
            while (rs.next()) {
                principioAtivo.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de PrincipioAtivo.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return principioAtivo;
    }
}
