/*
 * Stores prescriptions in MOV_RECEITA and keeps their formula lines in step through a
 * ReceitaFormulaDao held for the life of this object. insert and update write the header first and
 * then pass the receipt's formula list to that DAO's persist. delete removes the lines first and
 * the header after. The finders share select(), which adds the patient and professional names, and
 * each one returns Receita objects built by getObject.
 */
package br.com.daltevel.dao;

import br.com.daltevel.model.Receita;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReceitaDao extends Dao {
    
    private StringBuilder sb;
    /**
     * Created together with this DAO. Its constructor's checked exceptions are the reason
     * ReceitaDao's constructor declares them.
     */
    private final ReceitaFormulaDao recFormulaDao = new ReceitaFormulaDao();

    public ReceitaDao() throws IOException, ClassNotFoundException, SQLException {
    }    
    
    public String select(){
        StringBuilder select = new StringBuilder();
        
        // Both joins are inner, so a receipt whose patient or professional row is missing never
        // appears in any search.
        select.append("select r.*, pa.nm_paciente, pr.nm_profissional from mov_receita r ");
        select.append("inner join pes_paciente pa on (pa.cd_paciente = r.cd_paciente) ");
        select.append("inner join pes_profissional pr on (pr.cd_profissional = r.cd_profissional) ");
        
        return select.toString();
    }
    
    public void insert(Receita receita) throws SQLException {
        
        // Gerar a última sequência.
        try {
            UltimaSequencia ult = new UltimaSequencia();
            // The new number is stored on receita before the header insert, so the formula lines
            // persisted below are written with it.
            receita.setNr_receita(ult.ultimaSequencia("NR_RECEITA", "MOV_RECEITA", new String[0], new String[0]));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + this.getClass().getName());
        }
        
        sb = new StringBuilder();
        sb.append("insert into MOV_RECEITA (");
        sb.append("NR_RECEITA, ");
        sb.append("CD_PACIENTE, ");
        sb.append("CD_PROFISSIONAL, ");
        sb.append("DT_EMISSAO, ");
        sb.append("IN_CANCELADO) ");
        sb.append("values (?,?,?,?,?)");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, receita.getNr_receita());
        pstmt.setInt(2, receita.getPaciente().getCd_paciente());
        pstmt.setInt(3, receita.getProfissional().getCd_profissional());
        pstmt.setTimestamp(4, receita.getDt_emissao());
        pstmt.setBoolean(5, receita.getIn_cancelado());
        
        try{
            super.insertSQL();
            
            // Runs only after the header insert has succeeded. This statement is closed in finally
            // whichever of the two steps fails.
            recFormulaDao.persist(receita.getRecFormulas(), receita);
        }finally{
            pstmt.close();
        }
    }

    /**
     * DT_EMISSAO is not in the set list, so the emission date written at insert cannot change
     * here. After the header, the formula list goes to the line DAO.
     */
    public void update(Receita receita) throws SQLException {
        
        sb = new StringBuilder();
        sb.append("update MOV_RECEITA set ");
        sb.append("CD_PACIENTE = ?, ");
        sb.append("CD_PROFISSIONAL = ?, ");
        sb.append("IN_CANCELADO = ? ");
        sb.append("where NR_RECEITA = ?");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, receita.getPaciente().getCd_paciente());
        pstmt.setInt(2, receita.getProfissional().getCd_profissional());
        pstmt.setBoolean(3, receita.getIn_cancelado());
        pstmt.setInt(4, receita.getNr_receita());
        
        try {
            super.updateSQL();
            
            recFormulaDao.persist(receita.getRecFormulas(), receita);
        } finally {
            pstmt.close();
        }
    }
    
    public void delete(Receita receita) throws SQLException{
        // Exluir as dependências primeiro.
        try{
            // Lines go first so that no line refers to a header that has already been removed. If
            // this step fails, this DAO's connection is rolled back and the error is rethrown
            // before the header is touched.
            recFormulaDao.deleteByReceita(receita);
        }catch (SQLException sqlex){
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
        
        // Excluir registro pai.
        sb = new StringBuilder();
        sb.append("delete from mov_receita where nr_receita = ? ");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, receita.getNr_receita());
    
        try{
            super.deleteSQL();
        }finally{
            pstmt.close();
        }
    }

    /**
     * Writes only the flag and takes its value from the object, so set it on receita (true to
     * cancel) before calling. The other columns and the formula lines are left as they are.
     */
    public void cancel(Receita receita) throws SQLException {
        sb = new StringBuilder();
        sb.append("update MOV_RECEITA set ");
        sb.append("IN_CANCELADO = ? ");
        sb.append("where NR_RECEITA = ?");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setBoolean(1, receita.getIn_cancelado());
        pstmt.setInt(2, receita.getNr_receita());
        
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /*Pesquisar um registro com base em sua chave primária.*/
    public Receita findOne(Receita receita) throws SQLException {
        // Returns a new Receita for the given number, or null when none exists. getObject fills
        // only the header and names, so the formula lines are not loaded here.
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where r.nr_receita = ? ");
        
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, receita.getNr_receita());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            } else {
                receita = getObject(super.getResultset());
                super.resultset.close();
                return receita;
            }
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {       
            pstmt.close();
        }
    }
    
    //Pesquisar todos.
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("order by r.nr_receita ");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    //Pesquisar todos pelo código do paciente.
    public List findByCodPaciente(Integer cd_paciente) throws SQLException {
        // cd_paciente is unboxed by setInt, so a null code throws NullPointerException before any
        // query runs. Results come oldest emission first, with ties broken by number.
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where r.cd_paciente = ? ");
        sb.append("order by r.dt_emissao, r.nr_receita ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, cd_paciente);
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    //Pesquisar todos pelo nome do paciente.
    public List findByNamePaciente(String nm_paciente) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where upper(pa.nm_paciente) like upper(?) ");
        sb.append("order by r.dt_emissao, r.nr_receita ");
        pstmt = conexao.prepareStatement(sb.toString());
        // Case-insensitive substring match on the patient's name: the text "abc" matches any name
        // containing "ABC" anywhere.
        pstmt.setString(1, "%" + nm_paciente + "%");
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    //Pesquisar todos pelo código do profissional.
    public List findByCodProfissional(Integer cd_profissional) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where r.cd_profissional = ? ");
        sb.append("order by r.dt_emissao, r.nr_receita ");
        pstmt = conexao.prepareStatement(sb.toString());
        // Same unboxing rule and ordering as findByCodPaciente, applied to the professional's
        // code.
        pstmt.setInt(1, cd_profissional);
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    //Pesquisar todos pelo nome do profissional.
    public List findByNameProfissional(String nm_profissional) throws SQLException {
        sb = new StringBuilder();
        sb.append(this.select());
        sb.append("where upper(pr.nm_profissional) like upper(?) ");
        sb.append("order by r.dt_emissao, r.nr_receita ");
        pstmt = conexao.prepareStatement(sb.toString());
        // Same case-insensitive substring match as findByNamePaciente, applied to the
        // professional's name.
        pstmt.setString(1, "%" + nm_profissional + "%");
        super.executeSQL();
        return this.getList(super.getResultset());
    }
    
    /*Carregar o Objeto.*/
    private Receita getObject(ResultSet rs) throws SQLException {
        Receita obj = new Receita();
        
        try {
            obj.setNr_receita(rs.getInt("NR_RECEITA")); // CAMPO CHAVE
            obj.getPaciente().setCd_paciente(rs.getInt("CD_PACIENTE"));
            obj.getPaciente().setNm_paciente(rs.getString("NM_PACIENTE"));
            obj.getProfissional().setCd_profissional(rs.getInt("CD_PROFISSIONAL"));
            obj.getProfissional().setNm_profissional(rs.getString("NM_PROFISSIONAL"));
            // The timestamp keeps both date and time, the same type insert writes with
            // setTimestamp.
            obj.setDt_emissao(rs.getTimestamp("DT_EMISSAO"));
            // getBoolean returns false for SQL NULL, so a receipt with no flag reads as not
            // cancelled.
            obj.setIn_cancelado(rs.getBoolean("IN_CANCELADO"));

            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Receita.\n" + sqlex.getMessage());
        }
    }
    
    /*Carregar uma lista de Receita.*/
    private List getList(ResultSet rs) throws SQLException {
        // Rows are read to the end, then the result set is closed and, in finally, the statement,
        // so the list finders never close pstmt themselves.
        List<Receita> receitas = new ArrayList<>();
        
        try{
            while (rs.next()){
                receitas.add(this.getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de Receitas.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return receitas;
    }
}
