package br.com.daltevel.dao;

import br.com.daltevel.model.Receita;
import br.com.daltevel.model.ReceitaFormula;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReceitaFormulaDao extends Dao {
    
    private StringBuilder sb;

    private final ReceitaPrincipioAtivoDao recPrincAtivoDao;  
    
    public ReceitaFormulaDao() throws IOException, ClassNotFoundException, SQLException {
        super();
        recPrincAtivoDao = new ReceitaPrincipioAtivoDao();   
    }
    
    private String select(){
        StringBuilder select = new StringBuilder();
        select.append( " select rf.*, " ); 
        select.append( " f.ds_formula, " ); 
        select.append( " f.cd_enfermidade, " );         
        select.append( " e.nm_enfermidade " );
        select.append( " from mov_recformula rf " ); 
        select.append( " join cad_formula f on f.tp_formula = rf.tp_formula and f.id_formula = rf.id_formula " );
        select.append( " join cad_enfermidade e on e.cd_enfermidade = f.cd_enfermidade " );
        return select.toString();
    }
    
    public void persist(List<ReceitaFormula> list, Receita receita) throws SQLException {
        List<ReceitaFormula> listBD = findByReceita( receita );//Busca dados do banco para comparar;
        List<ReceitaFormula> listInsert = new ArrayList<>();//Lista para inserção e atualização da lista anterior!!
        
        listInsert.addAll(list); //Adiciona na lista de inserção a lista dos dados que foram preenchidos na tela!!
        
        for (ReceitaFormula obj: listBD) {//Percorre a lista do banco para comparar com a lista a ser inserida
            
            obj.setReceita( receita );
            
            if(listInsert.contains(obj)){//Caso a lista a ser inserida, tiver o dado!!            
                ReceitaFormula objTela = listInsert.get(listInsert.indexOf(obj));
                update( objTela );
            }else{//Caso contrário vai excluir o item no banco de dados pela lista do banco!!                
                delete( obj );
            }
            
            listInsert.remove(obj);//Removendo o objeto!!
        }
        
        for (ReceitaFormula obj: listInsert){
            obj.setReceita( receita );
            insert(obj);
        }
        
    }
    
    /**
     * Insere Objetos do tipo ReceitaFormula.
     * obj: Objeto do tipo ReceitaFormula.
     * @throws java.sql.SQLException
     */
    public void insert(ReceitaFormula obj) throws SQLException {
        //Busca ultima sequencia com base na PK (Primary Key);
        try {
            UltimaSequencia ult = new UltimaSequencia();
            obj.setNr_sequencia( ult.ultimaSequencia("NR_SEQUENCIA", "MOV_RECFORMULA", 
                                                        new String[]{"NR_RECEITA"},
                                                        new String[]{obj.getReceita().getNr_receita().toString()} ));
        } catch (IOException | ClassNotFoundException | SQLException ex) {
        throw new SQLException( ex.getMessage() + "\n" + getClass().getName() );} 

        sb = new StringBuilder();
        sb.append("insert into mov_recformula(");
        sb.append("nr_receita, " );//1
        sb.append("nr_sequencia, " );//2
        sb.append("tp_formula, " );//3
        sb.append("id_formula, " );//4
        sb.append("ds_posologia, " );//5
        sb.append("ds_modouso) ");//6
        sb.append("values (?,?,?,?,?,?) ");
        pstmt = conexao.prepareStatement(sb.toString());
        //Chave Primaria
        pstmt.setInt( 1, obj.getReceita().getNr_receita() );
        pstmt.setInt( 2, obj.getNr_sequencia() );
        //Dados
        pstmt.setString( 3, obj.getFormula().getTp_formula() );
        pstmt.setInt( 4, obj.getFormula().getId_formula() );
        pstmt.setString( 5, obj.getDs_posologia() );
        pstmt.setString( 6, obj.getDs_modouso() );
        try {
            super.insertSQL();
            
            recPrincAtivoDao.persist(obj.getRecPrincipios(), obj);
        } finally {
            pstmt.close();
        } 
    }
    
    /**
     * Atualiza os objetos do tipo ReceitaFormula.
     * obj: Objeto do tipo ReceitaFormula.
     * @throws java.sql.SQLException
     */
    public void update(ReceitaFormula obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update mov_recformula set " );
        sb.append("tp_formula = ?, " );//1
        sb.append("id_formula = ?, " );//2
        sb.append("ds_posologia = ?, " );//3
        sb.append("ds_modouso = ? " );//4
        sb.append(" where nr_receita = ? and nr_sequencia = ?");//5~PK~6 
        pstmt = conexao.prepareStatement(sb.toString());
        //Dados
        pstmt.setString( 1, obj.getFormula().getTp_formula() );
        pstmt.setInt( 2, obj.getFormula().getId_formula() );
        pstmt.setString( 3, obj.getDs_posologia() );
        pstmt.setString( 4, obj.getDs_modouso() );
        //Chave Primaria
        pstmt.setInt( 5, obj.getReceita().getNr_receita() );
        pstmt.setInt( 6, obj.getNr_sequencia() );
        try {
            super.updateSQL();
            
            recPrincAtivoDao.persist(obj.getRecPrincipios(), obj);
        } finally {
            pstmt.close();
        }        
    }  
    
    /**
     * Deleta os objetos do tipo ReceitaFormula e seus ReceitaPrincipioAtivo.
     * obj: Objeto do tipo ReceitaFormula.
     * @throws java.sql.SQLException
     */
    public void delete(ReceitaFormula obj) throws SQLException {
        try {
            recPrincAtivoDao.deleteByReceitaFormula(obj); //Deletando item da tabela MOV_RECPRINCATIVO!!
        } catch (SQLException sqlex) {
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
        sb = new StringBuilder();
        sb.append("delete from mov_recformula ");
        sb.append("where nr_receita = ? and nr_sequencia = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt( 1, obj.getReceita().getNr_receita() );
        pstmt.setInt( 2, obj.getNr_sequencia() );
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Deleta os objetos do tipo ReceitaFormula (e seus ReceitaPrincipioAtivo) conectados na Receita.
     * receita: Objeto do tipo Receita.
     * @throws java.sql.SQLException
     */
    public void deleteByReceita(Receita receita) throws SQLException {
        //Deletando itens da tabela MOV_RECPRINCATIVO!!
        try {
            for(ReceitaFormula recFormula: receita.getRecFormulas()){
                recPrincAtivoDao.deleteByReceitaFormula(recFormula); 
            }
        } catch (SQLException sqlex) {
            conexao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
        
        sb = new StringBuilder();
        sb.append("delete from mov_recformula ");
        sb.append("where nr_receita = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, receita.getNr_receita());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Procura ReceitaFormula direto pela FK Receita.
     * @param receita - Objeto do tipo Receita.
     * @return List de ReceitaFormula
     * @throws java.sql.SQLException
     */
    public List findByReceita(Receita receita) throws SQLException {
        sb = new StringBuilder();
        sb.append( select() );
        sb.append(" where rf.nr_receita = ?");
        sb.append(" order by rf.nr_sequencia");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, receita.getNr_receita());
        super.executeSQL();
        return getList( super.getResultset() );
    }
    
    /**
     * Preenche o objeto do tipo ReceitaFormula.
     * @param rs - ResultSet retornado.
     * @return Objeto do tipo ReceitaFormula.
     * @throws java.sql.SQLException
    */
    private ReceitaFormula getObject(ResultSet rs ) throws SQLException {
        ReceitaFormula obj = new ReceitaFormula();
        try {            
            obj.getReceita().setNr_receita( rs.getInt("NR_RECEITA") );
            obj.setNr_sequencia( rs.getInt("NR_SEQUENCIA") );
            obj.getFormula().setTp_formula( rs.getString("TP_FORMULA") );
            obj.getFormula().setId_formula( rs.getInt("ID_FORMULA") );
            obj.getFormula().setDs_formula( rs.getString("DS_FORMULA") );
            //Enfermidade
            obj.getFormula().getEnfermidade().setCd_enfermidade( rs.getInt("CD_ENFERMIDADE") );
            obj.getFormula().getEnfermidade().setNm_enfermidade( rs.getString("NM_ENFERMIDADE") );
            obj.setDs_posologia( rs.getString("DS_POSOLOGIA") );
            obj.setDs_modouso( rs.getString("DS_MODOUSO") );
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto ReceitaFormula.\n" + sqlex.getMessage());
        }
    }

    /**
     * Preenche a lista de objetos do tipo ReceitaFormula.
     * @param rs - ResultSet retornado.
     * @return Lista de ReceitaFormula.
     * @throws java.sql.SQLException
    */
    private List getList(ResultSet rs) throws SQLException {
        List<ReceitaFormula> recFormulas = new ArrayList<>();
        try {
            while (rs.next()) {
                recFormulas.add( getObject(rs) );
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de ReceitaFormula.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return recFormulas;
    }    
}
