/*
 * Reads and writes the cad_princformula rows that link an active ingredient, an optional standard
 * unit and a quantity to a formula, whose key is the pair id_formula and tp_formula. Every query
 * starts from select(), which joins in the ingredient name, the formula description and the unit
 * text, and getList and getObject turn each result set into objects. persist compares the rows
 * already stored for a formula with the list coming from the screen and calls update, delete and
 * insert for each difference. Each method overwrites the inherited pstmt and the sb field, so
 * calls on one instance must run one after another.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Formula;
import br.com.daltevel.model.PrincipioFormula;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PrincipioFormulaDao extends Dao {
    
    /**
     * Rebuilt at the start of every method that produces SQL; it carries nothing from one call to
     * the next.
     */
    private StringBuilder sb;

    public PrincipioFormulaDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * Shared head of every query. Ingredient and formula use inner joins, so a row whose
     * ingredient or formula is missing is left out. The unit uses a left join, so a row without a
     * unit still appears with null unit columns. The trailing space lets callers append where or
     * order by directly.
     */
    private String select() {
        StringBuilder select = new StringBuilder();
        
        select.append(" select pf.* ");
        select.append(" ,pa.nm_princativo ");
        select.append(" ,up.ds_unidpad ");
        select.append(" ,up.ds_sigla ");
        select.append(" ,f.ds_formula ");
        select.append(" from cad_princformula pf ");
        select.append(" inner join cad_princativo pa on pa.cd_princativo = pf.cd_princativo ");
        select.append(" inner join cad_formula f on f.id_formula = pf.id_formula and f.tp_formula = pf.tp_formula ");
        select.append(" left outer join cad_unidpad up on up.cd_unidpad = pf.cd_unidpad ");
        
        return select.toString();
    }

    /*Este método persiste os princípios ativos de uma determinada fórmula.*/
    public void persist(List<PrincipioFormula> list, Formula formula) throws SQLException {

        // findByFormula closes its result set and statement through getList, so the loop below can
        // reuse pstmt for each update or delete.
        List<PrincipioFormula> listBD = this.findByFormula(formula); // carrega a lista da base de dados.
        List<PrincipioFormula> listInsert = new ArrayList(); // cria uma lista auxiliar.
        listInsert.addAll(list);

        //Verifica se registro já existe no banco e atualiza dados, senão exclui.
        for (PrincipioFormula obj : listBD) {
            // The formula passed in is set on each stored row before the lookup, so a delete below
            // targets that formula's id and type.
            obj.setFormula(formula);
            // contains and indexOf rely on PrincipioFormula.equals. A match means the row is still
            // on the screen, and the screen's copy, not the stored one, supplies the new unit and
            // quantity. Example: stored A and B with screen B and C gives update B and delete A,
            // and leaves C for insert.
            if (listInsert.contains(obj)) {
                PrincipioFormula objTela = listInsert.get(listInsert.indexOf(obj)); // Busca objeto na lista retornada da tela.
                this.update(objTela);
            } else {
                this.delete(obj);
            }
            // remove drops only the first equal entry from the working list.
            listInsert.remove(obj); // Retiro objeto da lista, pois, o mesmo já foi trabalhado. O que sobrar na lista, serão registros novos.
        }

        listBD = new ArrayList(); // Será utilizada para verificar se no list retornado da tela ocorreram registros duplicados.
        // Formula-Ingredientes novos a serem inseridos.
        for (PrincipioFormula obj : listInsert) {  // Insere os objetos novos, injetando o código da fórmula    
            // Each new row gets the formula's key, whatever formula the screen object held.
            obj.setFormula(formula);
            // A second equal entry is skipped. Example: remaining C, C inserts C only once.
            if (!listBD.contains(obj)) {
                this.insert(obj);
            }
            listBD.add(obj);
        }
    }

    /*Inserir PrincipioFormula na base de dados.*/
    public void insert(PrincipioFormula obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("insert into cad_princformula(");
        sb.append("id_formula, ");
        sb.append("tp_formula, ");
        sb.append("cd_princativo, ");
        sb.append("cd_unidpad, ");
        sb.append("qt_princativo) ");
        sb.append("values (?,?,?,?,?) ");

        pstmt = conexao.prepareStatement(sb.toString());

        // Columns 1 and 2 form the formula key and column 3 the ingredient code. These three are
        // what update, delete and findOne use to find the row again.
        pstmt.setInt(1, obj.getFormula().getId_formula());
        pstmt.setString(2, obj.getFormula().getTp_formula());
        pstmt.setInt(3, obj.getPrincAtivo().getCd_princativo());

        // A missing unit object, or a null unit code unboxed by setInt, throws
        // NullPointerException, which is turned into an SQL NULL for cd_unidpad.
        try {
            pstmt.setInt(4, obj.getUnidPadrao().getCd_unidpad());
        } catch (NullPointerException e) {
            pstmt.setNull(4, Types.INTEGER);
        }

        // Same fallback for the quantity: if setting it throws NullPointerException, NUMERIC NULL
        // is written.
        try {
            pstmt.setBigDecimal(5, obj.getQt_princativo());
        } catch (NullPointerException e) {
            pstmt.setNull(5, Types.NUMERIC);
        }

        // The statement is closed even when the insert fails, and the SQLException still reaches
        // the caller.
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }

    /*Atualizar PrincipioFormula.*/
    public void update(PrincipioFormula obj) throws SQLException {
        // Only the unit and the quantity change. The formula key and the ingredient code in the
        // where clause identify the row and are never rewritten here.
        sb = new StringBuilder();
        sb.append("update cad_princformula set ");
        sb.append("cd_unidpad = ?, ");
        sb.append("qt_princativo = ? ");
        sb.append(" where id_formula = ? and cd_princativo = ? and tp_formula = ?");

        pstmt = conexao.prepareStatement(sb.toString());

        try {
            pstmt.setInt(1, obj.getUnidPadrao().getCd_unidpad());
        } catch (NullPointerException e) {
            pstmt.setNull(1, Types.INTEGER);
        }

        try {
            pstmt.setBigDecimal(2, obj.getQt_princativo());
        } catch (NullPointerException e) {
            pstmt.setNull(2, Types.NUMERIC);
        }

        pstmt.setInt(3, obj.getFormula().getId_formula());
        pstmt.setInt(4, obj.getPrincAtivo().getCd_princativo());
        pstmt.setString(5, obj.getFormula().getTp_formula());

        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }

    /*Excluir PrincipioFormula.*/
    public void delete(PrincipioFormula obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from cad_princformula ");
        sb.append(" where id_formula = ? and cd_princativo = ? and tp_formula = ?");

        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getFormula().getId_formula());
        pstmt.setInt(2, obj.getPrincAtivo().getCd_princativo());
        pstmt.setString(3, obj.getFormula().getTp_formula());

        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Removes all ingredient rows of one formula in a single statement, unlike persist, which
     * deletes row by row.
     */
    public void deleteByFormula(Formula formula) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from cad_princformula ");
        sb.append(" where id_formula = ? and tp_formula = ?");

        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, formula.getId_formula());
        pstmt.setString(2, formula.getTp_formula());

        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /*Pesquisar todos por fórmula.*/
    public List findByFormula(Formula formula) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append(" where pf.id_formula = ? and pf.tp_formula = ?");
        // Ordering by ingredient and then unit gives persist and the screen a fixed order. No
        // close here: getList closes both the result set and the statement.
        sb.append(" order by pf.cd_princativo, pf.cd_unidpad");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, formula.getId_formula());
        pstmt.setString(2, formula.getTp_formula());
        super.executeSQL();
        return getList(super.getResultset());
    }

    /*Pesquisar um registro.*/
    public PrincipioFormula findOne(PrincipioFormula formula) throws SQLException {
        // Looks the row up by the full key (formula id, ingredient, formula type) and returns a
        // new object built from it, or null when none exists. The argument is read only for those
        // key fields.
        sb = new StringBuilder();

        sb.append(this.select());
        sb.append(" where pf.id_formula = ?");
        sb.append(" and pf.cd_princativo = ?");
        sb.append(" and pf.tp_formula = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, formula.getFormula().getId_formula());
        pstmt.setInt(2, formula.getPrincAtivo().getCd_princativo());
        pstmt.setString(3, formula.getFormula().getTp_formula());

        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                formula = getObject(super.getResultset());
                super.resultset.close();
                return formula;
            }
        } catch (SQLException sqlex) {
            // The SQLException is rethrown with its message only. finally closes the statement on
            // every path, including the null return.
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }

    /*Carregar o Objeto.*/
    private PrincipioFormula getObject(ResultSet rs) throws SQLException {
        // The nested formula, ingredient and unit objects are filled in place, so a new
        // PrincipioFormula must already hold them.
        PrincipioFormula obj = new PrincipioFormula();

        try {
            obj.getFormula().setId_formula(rs.getInt("ID_FORMULA"));
            obj.getFormula().setTp_formula(rs.getString("TP_FORMULA"));
            obj.getFormula().setDs_formula(rs.getString("DS_FORMULA"));
            obj.getPrincAtivo().setCd_princativo(rs.getInt("CD_PRINCATIVO"));
            obj.getPrincAtivo().setNm_princativo(rs.getString("NM_PRINCATIVO"));
            // getInt returns 0 for SQL NULL, which the left join yields when the row has no unit,
            // and 0 is mapped back to null. A stored code of 0 is read as null too.
            obj.getUnidPadrao().setCd_unidpad(rs.getInt("CD_UNIDPAD") == 0 ? null : rs.getInt("CD_UNIDPAD"));
            obj.getUnidPadrao().setDs_unidpad(rs.getString("DS_UNIDPAD"));
            obj.getUnidPadrao().setDs_sigla(rs.getString("DS_SIGLA"));
            BigDecimal qtPrincativo = rs.getBigDecimal("QT_PRINCATIVO");
            // A quantity of zero at any scale, such as 0.000, is read as null, so zero and missing
            // look the same to callers. A null stays null.
            obj.setQt_princativo(qtPrincativo != null && qtPrincativo.signum() == 0 ? null : qtPrincativo);

            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto PrincipioFormula.\n" + sqlex.getMessage());
        }
    }

    /*Carregar lista de PrincipioFormula.*/
    private List getList(ResultSet rs) throws SQLException {
        // Reads every remaining row, then closes the result set and, in finally, the shared
        // statement, even when reading fails.
        List<PrincipioFormula> princFormulas = new ArrayList<>();
        try {
            while (rs.next()) {
                princFormulas.add(this.getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de PrincipioFormula.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return princFormulas;
    }
    
    /*Trazer todos PrincipioFormula.*/
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        // select() ends with a space, so no leading space is needed. With no filter, every row of
        // every formula is returned.
        sb.append("order by pf.cd_princativo, pf.cd_unidpad");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList(super.getResultset());
    }

}
