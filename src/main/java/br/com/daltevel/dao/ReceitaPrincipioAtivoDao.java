package br.com.daltevel.dao;

import br.com.daltevel.model.ReceitaFormula;
import br.com.daltevel.model.ReceitaPrincipioAtivo;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ReceitaPrincipioAtivoDao extends Dao{
    
    private StringBuilder sb;
    
    public ReceitaPrincipioAtivoDao() throws IOException, ClassNotFoundException, SQLException{
        super();
    }
    
    private String select() {
        StringBuilder select = new StringBuilder();
        select.append( " select rp.*, " ); 
        select.append( " p.nm_princativo, "); 
        select.append( " u.ds_unidpad, " ); 
        select.append( " u.ds_sigla "); 
        select.append( " from mov_recprincativo rp " ); 
        select.append( " join cad_princativo p on p.cd_princativo = rp.cd_princativo " ); 
        select.append( " left outer join cad_unidpad u on u.cd_unidpad = rp.cd_unidpad ");     
        return select.toString();
    }
    
    public void persist(List<ReceitaPrincipioAtivo> list, ReceitaFormula recFormula) throws SQLException{
        List<ReceitaPrincipioAtivo> listBD = findByReceitaFormula( recFormula );//Busca dados do banco para comparar;
        List<ReceitaPrincipioAtivo> listInsert = new ArrayList<>();//Lista para inserção e atualização da lista anterior!!
        
        listInsert.addAll(list); //Adiciona na lista de inserção a lista dos dados que foram preenchidos na tela!!        
        
        for( ReceitaPrincipioAtivo obj: listBD ){//Percorre a lista do banco para comparar com a lista a ser inserida
            obj.setReceitaFormula( recFormula );
            
            if( listInsert.contains(obj) ){//Caso a lista a ser inserida, tiver o dado!!   
                ReceitaPrincipioAtivo objTela = listInsert.get( listInsert.indexOf( obj ) );
                update( objTela );
            }else{//Caso contrário vai excluir o item no banco de dados pela lista do banco!!
                delete( obj );
            }
            
            listInsert.remove(obj);//Removendo o objeto!!
        }
        
        for( ReceitaPrincipioAtivo obj: listInsert ){
            obj.setReceitaFormula( recFormula );
            insert( obj );
        }
        
    }
    
    /**
     * Insere Objetos do tipo ReceitaPrincipioAtivo.
     * obj: Objeto do tipo ReceitaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void insert(ReceitaPrincipioAtivo obj) throws SQLException {

        sb = new StringBuilder();
        sb.append("insert into mov_recprincativo(");
        sb.append("nr_receita, " );//1
        sb.append("nr_sequencia, " );//2
        sb.append("cd_princativo, " );//3
        sb.append("cd_unidpad, " );//4
        sb.append("qt_princativo) ");//5
        sb.append("values (?,?,?,?,?) ");
        pstmt = conexao.prepareStatement(sb.toString());
        //Chave Primaria
        pstmt.setInt( 1, obj.getReceitaFormula().getReceita().getNr_receita() );
        pstmt.setInt( 2, obj.getReceitaFormula().getNr_sequencia() );
        pstmt.setInt( 3, obj.getPrincAtivo().getCd_princativo() );
        //Dados
        try {
            pstmt.setInt( 4, obj.getUnidPadrao().getCd_unidpad() );
        } catch(NullPointerException e) {
            pstmt.setNull(4, Types.INTEGER);
        }  
        try {
            pstmt.setBigDecimal( 5, obj.getQt_princativo() );
        } catch(NullPointerException e) {
            pstmt.setNull(5, Types.NUMERIC);
        } 
         
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        } 
    }
    
    /**
     * Atualiza os objetos do tipo ReceitaPrincipioAtivo.
     * obj: Objeto do tipo ReceitaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void update(ReceitaPrincipioAtivo obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update mov_recprincativo set " );
        sb.append("cd_unidpad = ?, " );//1
        sb.append("qt_princativo = ? " );//2
        sb.append(" where nr_receita = ? and nr_sequencia = ? and cd_princativo = ? ");//3~PK~4~PK~5
        pstmt = conexao.prepareStatement(sb.toString());
        //Dados
        try {
            pstmt.setInt( 1, obj.getUnidPadrao().getCd_unidpad() );
        } catch(NullPointerException e) {
            pstmt.setNull(1, Types.INTEGER);
        }  
        try {
            pstmt.setBigDecimal( 2, obj.getQt_princativo() );
        } catch(NullPointerException e) {
            pstmt.setNull(2, Types.NUMERIC);
        } 
        //Chave Primaria
        pstmt.setInt( 3, obj.getReceitaFormula().getReceita().getNr_receita() );
        pstmt.setInt( 4, obj.getReceitaFormula().getNr_sequencia() );
        pstmt.setInt( 5, obj.getPrincAtivo().getCd_princativo() );
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }        
    }
    
    /**
     * Deleta os objetos do tipo ReceitaPrincipioAtivo.
     * obj: Objeto do tipo ReceitaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void delete(ReceitaPrincipioAtivo obj) throws SQLException{
        sb = new StringBuilder();
        sb.append("delete from mov_recprincativo ");
        sb.append("where nr_receita = ? and nr_sequencia = ? and cd_princativo = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt( 1, obj.getReceitaFormula().getReceita().getNr_receita() );
        pstmt.setInt( 2, obj.getReceitaFormula().getNr_sequencia() );
        pstmt.setInt( 3, obj.getPrincAtivo().getCd_princativo() );
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Deleta os objetos do tipo ReceitaPrincipioAtivo conectado na ReceitaFormula.
     * recFormula: Objeto do tipo ReceitaFormula.
     * @throws java.sql.SQLException
     */
    public void deleteByReceitaFormula(ReceitaFormula recFormula) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from mov_recprincativo ");
        sb.append("where nr_receita = ? and nr_sequencia = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt( 1, recFormula.getReceita().getNr_receita() );
        pstmt.setInt( 2, recFormula.getNr_sequencia() );
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Procura ReceitaPrincipioAtivo direto pela ReceitaFormula.
     * @param recFormula - Objeto do tipo ReceitaFormula.
     * @return List de ReceitaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public List findByReceitaFormula(ReceitaFormula recFormula) throws SQLException {
        sb = new StringBuilder();
        sb.append( select() );
        sb.append(" where rp.nr_receita = ? and rp.nr_sequencia = ? ");
        sb.append(" order by rp.cd_princativo ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, recFormula.getReceita().getNr_receita() );
        pstmt.setInt(2, recFormula.getNr_sequencia() );
        super.executeSQL();
        return getList( super.getResultset() );
    }
    
    /**
     * Preenche o objeto do tipo ReceitaPrincipioAtivo.
     * @param rs - ResultSet retornado.
     * @return Objeto do tipo ReceitaPrincipioAtivo.
     * @throws java.sql.SQLException
    */
    private ReceitaPrincipioAtivo getObject(ResultSet rs) throws SQLException {
        ReceitaPrincipioAtivo obj = new ReceitaPrincipioAtivo();
        try {            
            //WHERE AND PK
            obj.getReceitaFormula().getReceita().setNr_receita( rs.getInt("NR_RECEITA") );
            obj.getReceitaFormula().setNr_sequencia( rs.getInt("NR_SEQUENCIA") );
            obj.getPrincAtivo().setCd_princativo( rs.getInt("CD_PRINCATIVO") );
            obj.getPrincAtivo().setNm_princativo( rs.getString("NM_PRINCATIVO") );
            obj.getUnidPadrao().setCd_unidpad((rs.getInt("CD_UNIDPAD")==0)?null: rs.getInt("CD_UNIDPAD"));
            obj.getUnidPadrao().setDs_unidpad( rs.getString("DS_UNIDPAD") );
            obj.getUnidPadrao().setDs_sigla( rs.getString("DS_SIGLA") );
            obj.setQt_princativo( (rs.getBigDecimal("QT_PRINCATIVO") != null && rs.getBigDecimal("QT_PRINCATIVO").compareTo(BigDecimal.ZERO) == 0)?null: rs.getBigDecimal("QT_PRINCATIVO") );
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto ReceitaPrincipioAtivo.\n" + sqlex.getMessage());
        }
    }

    /**
     * Preenche a lista de objetos do tipo ReceitaPrincipioAtivo.
     * @param rs - ResultSet retornado.
     * @return Lista de ReceitaPrincipioAtivo.
     * @throws java.sql.SQLException
    */
    private List getList(ResultSet rs) throws SQLException {
        List<ReceitaPrincipioAtivo> list = new ArrayList<>();
        try {
            while (rs.next()) {
                list.add( getObject(rs) );
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de ReceitaPrincipioAtivo.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return list;
    }
}
