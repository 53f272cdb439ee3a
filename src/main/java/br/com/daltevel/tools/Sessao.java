package br.com.daltevel.tools;

import br.com.daltevel.control.LiberacaoAcessoControl;
import br.com.daltevel.control.ParametroSistemaControl;
import br.com.daltevel.control.ParametroUsuarioControl;
import br.com.daltevel.model.LiberacaoAcesso;
import br.com.daltevel.model.ParametroSistema;
import br.com.daltevel.model.ParametroUsuario;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Classe singleton para armazenar as informações referentes as configurações do
 * Software. Padrão de Projeto SingleTon.
 */
public class Sessao {

    private static Sessao instancy = null;

    private LiberacaoAcesso liberacaoAcesso;
    private ParametroSistema parametroSistema;
    private ParametroUsuario parametroUsuario;

    private Sessao() {
    }

    /**
     * Se a instância ainda não foi criada, então a cria e retorna, caso
     * contrário simplesmente retorna a mesma.
     *
     * @return a instância da sessão
     */
    public static Sessao getInstancy() {
        if (instancy == null) {
            instancy = new Sessao();
        }
        return instancy;
    }

    /**
     * Atualiza todos os atributos da sessão.
     *
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws java.sql.SQLException
     */
    public void atualizarSessao() throws IOException, ClassNotFoundException, SQLException {
        LiberacaoAcessoControl liberacaoAcessoControl = new LiberacaoAcessoControl();
        ParametroSistemaControl parSisControl = new ParametroSistemaControl();
        ParametroUsuarioControl parUserControl = new ParametroUsuarioControl();
        this.setLiberacaoAcesso(liberacaoAcessoControl.getPrimeiroAcesso());
        this.setParametroSistema(parSisControl.findOne());
        this.setParametroUsuario(parUserControl.findOne());
    }

    /**
     * a partir daqui tem os getters e setters dos atributos da classe.
     */
    public LiberacaoAcesso getLiberacaoAcesso() {
        return liberacaoAcesso;
    }

    public void setLiberacaoAcesso(LiberacaoAcesso liberacaoAcesso) {
        this.liberacaoAcesso = liberacaoAcesso;
    }

    public ParametroSistema getParametroSistema() {
        return parametroSistema;
    }

    public void setParametroSistema(ParametroSistema parametroSistema) {
        this.parametroSistema = parametroSistema;
    }
    public ParametroUsuario getParametroUsuario() {
        return parametroUsuario;
    }

    public void setParametroUsuario(ParametroUsuario parametroUsuario) {
        this.parametroUsuario = parametroUsuario;
    }
}
