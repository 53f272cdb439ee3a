package br.com.daltevel.dao;

import br.com.daltevel.model.PrincipioAtivo;
import br.com.daltevel.model.ReferenciaPrincipioAtivo;
import br.com.daltevel.tools.UltimaSequencia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReferenciaPrincipioAtivoDao extends Dao {
    
    private StringBuilder sb;

    public ReferenciaPrincipioAtivoDao() throws IOException, ClassNotFoundException, SQLException {
        super();
    }

    private String select() {
        StringBuilder select = new StringBuilder();
        select.append(" select rf.* ");
        select.append(" ,pa.nm_princativo ");
        select.append(" from CAD_REFPRINCATIVO rf ");
        select.append(" inner join cad_princativo pa on pa.cd_princativo = rf.cd_princativo " );
        return select.toString();
    }

    public void persist(List<ReferenciaPrincipioAtivo> list, PrincipioAtivo principio) throws SQLException {
        List<ReferenciaPrincipioAtivo> listBD = findByPrincipio( principio ); //Busca dados do banco para comparar;
        List<ReferenciaPrincipioAtivo> listInsert = new ArrayList<>(); //Lista para inserção e atualização da lista anterior!!

        listInsert.addAll(list); //Adiciona na lista de inserção a lista dos dados que foram preenchidos na tela!!

        for (ReferenciaPrincipioAtivo obj : listBD) { //Percorre a lista do banco para comparar com a lista a ser inserida
            obj.setPrincipioAtivo( principio );

            if (listInsert.contains(obj)) { //Caso a lista a ser inserida, tiver o dado!!            
                ReferenciaPrincipioAtivo objTela = listInsert.get(listInsert.indexOf(obj));
                update(objTela);
            } else {//Caso contrário vai excluir o item no banco de dados pela lista do banco!!                
                delete(obj);
            }

            listInsert.remove(obj); //Removendo o objeto!!
        }
        
        for (ReferenciaPrincipioAtivo obj : listInsert) {
            obj.setPrincipioAtivo( principio );
            insert(obj);
        }
    }
    
    /**
     * Insere Objetos do tipo ReferenciaPrincipioAtivo.
     *
     * obj: Objeto do tipo ReferenciaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void insert(ReferenciaPrincipioAtivo obj) throws SQLException {
        //Busca ultima sequencia com base na chave estrangeira(FK)
        try {
            UltimaSequencia ult = new UltimaSequencia();
            obj.setNr_sequencia(ult.ultimaSequencia("NR_SEQUENCIA", 
                                                    "CAD_REFPRINCATIVO", 
                                                    new String[]{"CD_PRINCATIVO"},
                                                    new String[]{
                                                        String.valueOf(obj.getPrincipioAtivo().getCd_princativo())
                                                       
                                                    } ));
            
        } catch (IOException | ClassNotFoundException | SQLException ex) {
            throw new SQLException(ex.getMessage() + "\n" + getClass().getName());
        }

        sb = new StringBuilder();
        sb.append("insert into CAD_REFPRINCATIVO(");
        sb.append("cd_princativo, " );//1
        sb.append("nr_sequencia, ");//2
        sb.append("nm_referencia, ");//3
        sb.append("ds_referencia, ");//4
        sb.append("ds_observacao) ");//5
        sb.append("values (?,?,?,?,?) ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getPrincipioAtivo().getCd_princativo());
        pstmt.setInt(2, obj.getNr_sequencia());
        pstmt.setString(3, obj.getNm_referencia());
        pstmt.setString(4, obj.getDs_referencia());
        pstmt.setString(5, obj.getDs_observacao());
        try {
            super.insertSQL();
        } finally {
            pstmt.close();
        }
    }   
    
    
    /**
     * Atualiza os objetos do tipo ReferenciaPrincipioAtivo.
     *
     * obj: Objeto do tipo ReferenciaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void update(ReferenciaPrincipioAtivo obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("update CAD_REFPRINCATIVO set ");
        sb.append("nm_referencia = ?, ");//1
        sb.append("ds_referencia = ?, ");//2
        sb.append("ds_observacao = ? ");//3
        sb.append(" where cd_princativo = ? and nr_sequencia = ?");//4~PK~5~PK
        pstmt = conexao.prepareStatement(sb.toString());
        //Dados.
        pstmt.setString( 1, obj.getNm_referencia() );
        pstmt.setString( 2, obj.getDs_referencia() );
        pstmt.setString( 3, obj.getDs_observacao() );        
        //PK
        pstmt.setInt( 4, obj.getPrincipioAtivo().getCd_princativo() );
        pstmt.setInt( 5, obj.getNr_sequencia() );
        try {
            super.updateSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Deleta os objetos do tipo ReferenciaPrincipioAtivo.
     *
     * obj: Objeto do tipo ReferenciaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void delete(ReferenciaPrincipioAtivo obj) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from CAD_REFPRINCATIVO ");
        sb.append(" where nr_sequencia = ? and cd_princativo = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, obj.getNr_sequencia());
        pstmt.setInt(2, obj.getPrincipioAtivo().getCd_princativo());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Deleta os objetos do tipo ReferenciaPrincipioAtivo pelo PrincipioAtivo conectado.
     *
     * ativo: Objeto do tipo PrincipioAtivo.
     * @throws java.sql.SQLException
     */
    public void deleteByPrincipio(PrincipioAtivo ativo) throws SQLException {
        sb = new StringBuilder();
        sb.append("delete from CAD_REFPRINCATIVO ");
        sb.append(" where cd_princativo = ? ");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, ativo.getCd_princativo());
        try {
            super.deleteSQL();
        } finally {
            pstmt.close();
        }
    }

    /**
     * Procura ReferenciaPrincipioAtivo direto pela PrincipioAtivo.
     *
     * @param ativo - Objeto do tipo PrincipioAtivo.
     * @return List de ReferenciaPrincipioAtivo
     * @throws java.sql.SQLException
     */
    public List findByPrincipio(PrincipioAtivo ativo) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append(" where rf.cd_princativo = ?");
        sb.append(" order by rf.cd_princativo, rf.nr_sequencia");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, ativo.getCd_princativo());
        super.executeSQL();
        return getList(super.getResultset());
    }
    
    /**
     * Procura somente um ReferenciaPrincipioAtivo direto pela PrincipioAtivo e
     * Sequencia.
     *
     * @param refPrincipio - Objeto do tipo ReferenciaPrincipioAtivo.
     * @return ReferenciaPrincipioAtivo
     * @throws java.sql.SQLException
     */
    public ReferenciaPrincipioAtivo findOne(ReferenciaPrincipioAtivo refPrincipio) throws SQLException {
        sb = new StringBuilder();
        sb.append(select());
        sb.append(" where rf.nr_sequencia = ?");
        sb.append(" and rf.cd_princativo = ?");
        pstmt = conexao.prepareStatement(sb.toString());
        pstmt.setInt(1, refPrincipio.getNr_sequencia());
        pstmt.setInt(2, refPrincipio.getPrincipioAtivo().getCd_princativo());
        try {
            super.executeSQL();
            if (!super.getResultset().next()) {
                return null;
            }
            refPrincipio = getObject(super.getResultset());
            resultset.close();
            return refPrincipio;
        } catch (SQLException sqlex) {
            throw new SQLException(sqlex.getMessage());
        } finally {
            pstmt.close();
        }
    }
    
    /**
     * Preenche o objeto do tipo ReferenciaPrincipioAtivo.
     *
     * @param rs - ResultSet retornado.
     * @return Objeto do tipo ReferenciaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    private ReferenciaPrincipioAtivo getObject(ResultSet rs) throws SQLException {
        ReferenciaPrincipioAtivo obj = new ReferenciaPrincipioAtivo();
        try {
            //PK
            obj.getPrincipioAtivo().setCd_princativo(rs.getInt("CD_PRINCATIVO"));
            obj.getPrincipioAtivo().setNm_princativo( rs.getString("NM_PRINCATIVO") );
            obj.setNr_sequencia(rs.getInt("NR_SEQUENCIA"));
            //Dados
            obj.setNm_referencia(rs.getString("NM_REFERENCIA"));
            obj.setDs_referencia(rs.getString("DS_REFERENCIA"));
            obj.setDs_observacao(rs.getString("DS_OBSERVACAO"));
            return obj;
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar o Objeto Referência Principio Ativo.\n" + sqlex.getMessage());
        }
    }
    
        /**
     * Preenche a lista de objetos do tipo ReferenciaPrincipioAtivo.
     *
     * @param rs - ResultSet retornado.
     * @return Lista de ReferenciaPrincipioAtivo.
     * @throws java.sql.SQLException
     */
    private List getList(ResultSet rs) throws SQLException {
        List<ReferenciaPrincipioAtivo> referPrincipios = new ArrayList<>();
        try {
            while (rs.next()) {
                referPrincipios.add(getObject(rs));
            }
            rs.close();
        } catch (SQLException sqlex) {
            throw new SQLException("Erro ao recuperar lista de PrincipioFormula.\n" + sqlex.getMessage());
        } finally {
            pstmt.close();
        }
        return referPrincipios;
    }
    
    /**
     * Procura todos os ReferenciaPrincipioAtivo, ordenados por PrincipioAtivo e Sequencia.
     *
     * @return List de ReferenciaPrincipioAtivo
     * @throws java.sql.SQLException
     */
    public List findAll() throws SQLException {
        sb = new StringBuilder();
        sb.append( select() );
        sb.append("order by rf.cd_princativo, rf.nr_sequencia");
        pstmt = conexao.prepareStatement(sb.toString());
        super.executeSQL();
        return getList( super.getResultset() );
    }

    

    
}
