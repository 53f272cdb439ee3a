/*
 * Maps PES_PROFISSIONAL rows, joined with the description of their PES_TIPOPROFIS type, to
 * Profissional objects and writes them back. Inserts take their key from UltimaSequencia, while
 * updates and deletes find the row by cd_profissional. Every finder builds on select(). Single-row
 * finders read the first row themselves, and list finders hand the result set to getList, which
 * closes it and the statement.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Profissional;
import br.com.daltevel.model.TipoProfissional;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProfissionalDao extends Dao{
    
    private StringBuilder sb;

    public ProfissionalDao() throws IOException, ClassNotFoundException, SQLException {
    }

    /**
     * The inner join drops any professional whose type code has no row in pes_tipoprofis, so no
     * finder here can return such a row.
     */
    public String select(){
        StringBuilder select = new StringBuilder();
        
        select.append("select ");
        select.append("e.cd_profissional,");
        select.append("e.nr_cpf,");
        select.append("e.nm_profissional,");
        select.append("e.cd_tipoprofis,");
        select.append("e.nr_regorgclasse, ");
        select.append("p.ds_tipoprofis from pes_profissional e ");
        select.append(" inner join pes_tipoprofis p on (e.cd_tipoprofis = p.cd_tipoprofis)");
        
        return select.toString();
    }
    
    public void insert(Profissional obj) throws SQLException{
        
        try{
            // The new code is set on obj before the insert, so the caller can read it afterwards.
            // Any checked failure while computing it becomes an SQLException carrying this class
            // name.
            UltimaSequencia ult = new UltimaSequencia();
            obj.setCd_profissional(ult.ultimaSequencia("CD_PROFISSIONAL", "PES_PROFISSIONAL", new String[0], new String[0]));
        }catch (IOException | ClassNotFoundException | SQLException ex){
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }
        
        sb = new StringBuilder();
        sb.append("insert into PES_PROFISSIONAL(");
        sb.append("cd_profissional, ");
        sb.append("nr_cpf, ");
        sb.append("nm_profissional, ");
        sb.append("cd_tipoprofis, ");
        sb.append("nr_regorgclasse) ");
        sb.append("values (?,?,?,?,?)");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_profissional());
        // The model's getNr_cpfcnpj value goes to the nr_cpf column, here and in update, findByCPF
        // and getObject.
        pstmt.setString(2, obj.getNr_cpfcnpj());
        pstmt.setString(3, obj.getNm_profissional());
        pstmt.setInt(4, obj.getTipoprofis().getCd_tipoprofis());
        pstmt.setString(5, obj.getNr_regorgclasse());
        try{
            super.insertSQL();
        }finally{
            pstmt.close();
        }
    }
    
    /**
     * Every column except the key is overwritten, so obj must carry all current values, not just
     * the changed ones.
     */
    public void update(Profissional obj) throws SQLException{
        sb = new StringBuilder();
        sb.append("update PES_PROFISSIONAL set ");
        sb.append("nr_cpf=?, ");
        sb.append("nm_profissional=?, ");
        sb.append("cd_tipoprofis=?, ");
        sb.append("nr_regorgclasse=? ");
        sb.append(" where cd_profissional = ?");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, obj.getNr_cpfcnpj());
        pstmt.setString(2, obj.getNm_profissional());
        pstmt.setInt(3, obj.getTipoprofis().getCd_tipoprofis());
        pstmt.setString(4, obj.getNr_regorgclasse());
        pstmt.setInt(5, obj.getCd_profissional());
        
        try{
            super.updateSQL();
        }finally{
            pstmt.close();
        }
    }
    
    public void delete(Profissional obj) throws SQLException{
        sb = new StringBuilder();
        // Only the row's code is read from obj; the other fields play no part in the delete.
        sb.append("delete from pes_profissional where cd_profissional = ?");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getCd_profissional());
        
        try{
            super.deleteSQL();
        }finally{
            pstmt.close();
        }
    }
    
    /*Pesquisar um registro baseado em sua chave primária.*/
    public Profissional findOne(Profissional profissional) throws SQLException {
        // Returns a new Profissional built from the row, or null when the code matches nothing.
        // Only the code of the argument is read, and the statement is closed in finally on both
        // paths.
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where e.cd_profissional = ? ");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, profissional.getCd_profissional());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                profissional = getObject(super.getResultset());
                super.resultset.close();
                return profissional;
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
        sb.append("order by e.cd_profissional");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    public List findByName(Profissional profissional) throws SQLException{
        sb = new StringBuilder();
        sb.append(this.select());
        // The search text is wrapped in % and both sides are upper-cased, so the match is a
        // case-insensitive substring: the text "ana" finds a name stored as "MARIANA".
        sb.append("where upper(e.nm_profissional) like upper(?) ");
        sb.append("order by e.cd_profissional");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, "%" + profissional.getNm_profissional() + "%");
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    public Profissional findByCPF(Profissional profissional) throws SQLException {
        // When several rows share a CPF, only the one with the lowest code is returned, because of
        // the ordering. Null means no match.
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where e.nr_cpf = ? ");
        sb.append("order by e.cd_profissional");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setString(1, profissional.getNr_cpfcnpj());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                profissional = getObject(super.getResultset());
                super.resultset.close();
                return profissional;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }
    
    private Profissional getObject(ResultSet rs) throws SQLException{
        Profissional obj = new Profissional();
        
        try{
            // JDBC column labels are not case-sensitive, so these mixed-case names still find the
            // lower-case columns listed in select().
            obj.setCd_profissional(rs.getInt("CD_profissional"));
            obj.setNm_profissional(rs.getString("NM_profissional"));
            obj.setNr_cpfcnpj(rs.getString("nr_cpf"));
            obj.setNr_regorgclasse(rs.getString("nr_regorgclasse"));
            // A fresh TipoProfissional is built for each row, so objects in one list never share a
            // type instance.
            TipoProfissional tipoprof = new TipoProfissional();
            tipoprof.setCd_tipoprofis(rs.getInt("cd_tipoprofis"));
            tipoprof.setDs_tipoprofis(rs.getString("ds_tipoprofis"));
            
            obj.setTipoprofis(tipoprof);

            return obj;
        }catch(SQLException sqlex){
            throw new SQLException("Erro ao recuperar o Objeto Enfermidade.\n" + sqlex.getMessage());
        }
    }

    private List getList(ResultSet rs) throws SQLException{
        // Collects every row, closes the result set after the last one and closes the statement in
        // finally, even when reading fails.
        List<Profissional> prof = new ArrayList();
        try{
            while (rs.next()){
                prof.add(this.getObject(rs));
            }
            rs.close();
        }catch(SQLException sqlex){
            throw new SQLException("Erro ao recuperar lista de Enfermidades.\n" + sqlex.getMessage());
        }finally{
            pstmt.close();
        }
        
        return prof;
    }
}
