package br.com.daltevel.tools;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Classe singleton que mantém a única conexão com o banco de dados H2 do
 * sistema (./database). O auto-commit fica desligado: os controles confirmam
 * ou desfazem as transações.
 */
public class Conexao {

    private static final String URL = "jdbc:h2:./database";
    private static final String USUARIO = "sa";
    private static final String SENHA = "";

    private static Conexao instancy = null;

    private final Connection conexao;

    private Conexao() throws ClassNotFoundException, SQLException {
        Class.forName("org.h2.Driver");
        conexao = DriverManager.getConnection(URL, USUARIO, SENHA);
        conexao.setAutoCommit(false);
    }

    /**
     * Se a conexão ainda não foi aberta (ou foi fechada por desconecta), abre
     * e a retorna; caso contrário retorna a mesma.
     *
     * @return a instância da conexão
     * @throws ClassNotFoundException
     * @throws SQLException
     */
    public static synchronized Conexao getInstancy() throws ClassNotFoundException, SQLException {
        if (instancy == null) {
            instancy = new Conexao();
        }
        return instancy;
    }

    public Connection getConexao() {
        return conexao;
    }

    /**
     * Fecha a conexão; a próxima chamada de getInstancy abre outra.
     *
     * @throws SQLException
     */
    public void desconecta() throws SQLException {
        synchronized (Conexao.class) {
            conexao.close();
            instancy = null;
        }
    }
}
