/*
 * Manages the locally stored access-key record and checks that key against a remote validation web
 * service using this machine's MAC addresses. Every write goes through the one DAO created in the
 * constructor, which commits on success and rolls back on SQLException. The validation methods
 * call ValidacaoAcessoClient, turn any transport failure or non-empty error reply into
 * RegraNegocioException, and close the client in finally. validaChaveAcesso and
 * ativacaoRestauracao both end in validaExpiracaoChaveAcesso. That method parses the XML reply,
 * saves the expiry date through atualizaValidadeChave and only then raises any error the service
 * reported.
 */
package br.com.daltevel.control;

import br.com.daltevel.dao.LiberacaoAcessoDao;
import br.com.daltevel.exception.RegraNegocioException;
import br.com.daltevel.model.LiberacaoAcesso;
import br.com.daltevel.model.MacAddress;
import br.com.daltevel.tools.NetworkInfo;
import br.com.daltevel.tools.UtilDatas;
import br.com.daltevel.webservice.ValidacaoAcessoClient;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;

import java.awt.HeadlessException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.InputSource;

public class LiberacaoAcessoControl {

    /**
     * Created once in the constructor and shared by every method, so commit and rollback always
     * act on this same DAO instance.
     */
    private final LiberacaoAcessoDao liberacaoDao;

    /**
     * Any IOException, ClassNotFoundException or SQLException raised while building the DAO
     * propagates, so no control object exists without a DAO.
     */
    public LiberacaoAcessoControl() throws IOException, ClassNotFoundException, SQLException {
        liberacaoDao = new LiberacaoAcessoDao();
    }

    /**
     * Commits only after the insert succeeds. On failure it rolls back and rethrows a new
     * SQLException that carries only the message, so the original SQL state, error code and cause
     * are not passed on.
     */
    public void insert(LiberacaoAcesso liberacao) throws SQLException {
        try {
            liberacaoDao.insert(liberacao);
            liberacaoDao.commit();
        } catch (SQLException sqlex) {
            liberacaoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void update(LiberacaoAcesso liberacao) throws SQLException {
        try {
            liberacaoDao.update(liberacao);
            liberacaoDao.commit();
        } catch (SQLException sqlex) {
            liberacaoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    public void delete(LiberacaoAcesso liberacao) throws SQLException {
        try {
            liberacaoDao.delete(liberacao);
        } catch (SQLException sqlex) {
            liberacaoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Sets the blocked flag and stores it through atualizaBloqChave, then commits. A null argument
     * is replaced by the first-access record. If that lookup also yields null,
     * setIn_chaveBloqueada throws NullPointerException, which this catch does not handle, so no
     * rollback runs.
     */
    public void bloqueiaChave(LiberacaoAcesso liberacao) throws SQLException {
        try {
            if (liberacao == null) {
                liberacao = getPrimeiroAcesso();
            }
            liberacao.setIn_chaveBloqueada(Boolean.TRUE);
            liberacaoDao.atualizaBloqChave(liberacao);
            liberacaoDao.commit();
        } catch (SQLException sqlex) {
            liberacaoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Mirror of bloqueiaChave with the flag cleared, and the same null fallback to the
     * first-access record.
     */
    public void desbloqueiaChave(LiberacaoAcesso liberacao) throws SQLException {
        try {
            if (liberacao == null) {
                liberacao = getPrimeiroAcesso();
            }
            liberacao.setIn_chaveBloqueada(Boolean.FALSE);
            liberacaoDao.atualizaBloqChave(liberacao);
            liberacaoDao.commit();
        } catch (SQLException sqlex) {
            liberacaoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * Persists the expiry date already set on the object. validaExpiracaoChaveAcesso calls it
     * after parsing the service reply.
     */
    public void atualizaValidadeChave(LiberacaoAcesso liberacao) throws SQLException {
        try {
            liberacaoDao.atualizaValidadeChave(liberacao);
            liberacaoDao.commit();
        } catch (SQLException sqlex) {
            liberacaoDao.rollback();
            throw new SQLException(sqlex.getMessage());
        }
    }

    /**
     * A null date returns null without touching the DAO. The first-access date serves as the
     * record's lookup key.
     */
    public LiberacaoAcesso findOne(Date dataPrimeiroAcesso) throws SQLException {
        LiberacaoAcesso libAcesso = null;
        if (dataPrimeiroAcesso != null) {
            libAcesso = liberacaoDao.findOne(dataPrimeiroAcesso);
        }
        return libAcesso;
    }

    public List findAll() throws SQLException {
        return liberacaoDao.findAll();
    }

    /**
     * Two DAO reads: first the stored first-access date, then the record keyed by that date.
     * Returns null when no date is stored yet.
     */
    public LiberacaoAcesso getPrimeiroAcesso() throws SQLException {
        LiberacaoAcesso libAcesso = null;
        Date dataPrimeiroAcesso = liberacaoDao.getDataPrimeiroAcesso();
        if (dataPrimeiroAcesso != null) {
            libAcesso = liberacaoDao.findOne(dataPrimeiroAcesso);
        }
        return libAcesso;
    }

    /**
     * True when no first-access date is stored, which is the condition the caller uses to treat
     * this as a first access.
     */
    public boolean primeiroAcesso() throws SQLException {
        Date dataPrimeiroAcesso = liberacaoDao.getDataPrimeiroAcesso();
        return dataPrimeiroAcesso == null;
    }

//<editor-fold defaultstate="collapsed" desc="TRATA WEBSERVICE DE VALIDAÇÃO">
    private String retornaMAC() {
        String mac = "";
        try {
            // Lookup failures, including NullPointerException, are rewrapped as
            // RegraNegocioException with the cause's message appended, so callers handle a single
            // exception type.
            mac = NetworkInfo.getMacAddress();
        } catch (UnknownHostException | SocketException | HeadlessException | NullPointerException e) {
            throw new RegraNegocioException("Erro ao Buscar o MAC.\n" + e.getMessage());
        }
        return mac;
    }

    /**
     * The empty list is replaced by whatever getAllMacAddress returns. validaChaveAcesso rejects
     * an empty result.
     */
    private List<MacAddress> retornaTodosMAC() {
        List<MacAddress> macs = new ArrayList<>();
        try {
            NetworkInfo ni = new NetworkInfo();
            macs = ni.getAllMacAddress();
        } catch (HeadlessException | NullPointerException e) {
            throw new RegraNegocioException("Erro ao Buscar o(s) MAC(s) do dispositivo.\n" + e.getMessage());
        }
        return macs;
    }

    /**
     * The reply is trimmed and compared case-insensitively, so " TRUE\n" gives true and "False"
     * gives false. Any other text is treated as the service's error message and thrown as
     * RegraNegocioException. A null argument fails at getNr_chave before any call is made.
     */
    public boolean IsPrimeiraAtivacao(LiberacaoAcesso liberacao) {

        String retorno = "";

        ValidacaoAcessoClient client = new ValidacaoAcessoClient();
        try {
            retorno = client.verificaPrimeiraAtivacao(liberacao.getNr_chave());
            if (retorno.trim().equalsIgnoreCase("true")) {
                return true;
            } else if (retorno.trim().equalsIgnoreCase("false")) {
                return false;
            } else {
                throw new RegraNegocioException("Erro ao verificar primeira ativação da chave de acesso!\n" + retorno);
            }
        } catch (UniformInterfaceException | ConnectException | ClientHandlerException e) {
            throw new RegraNegocioException("Erro ao verificar primeira ativação da chave de acesso!\n" + e.getMessage());
        } finally {
            client.close();
        }

    }

    /**
     * Tries the key with each MAC in order, and an empty reply accepts that pair and ends the
     * loop. For example, with MACs A and B, if A gets error text and B gets "", the key is
     * accepted and the expiry check runs. If every MAC gets error text, only the last reply is
     * thrown.
     */
    public void validaChaveAcesso(LiberacaoAcesso liberacao) throws RegraNegocioException {
        if (liberacao == null) {
            throw new RegraNegocioException("Erro ao realizar a validação da chave de acesso!\nChave de acesso não encontrada no dispositivo!");
        }

        List<MacAddress> macs = retornaTodosMAC();
        String retorno = "";

        // Fails before any client is created when the device reports no MAC address.
        if (macs.isEmpty()) {
            throw new RegraNegocioException("Erro ao realizar a validação da chave de acesso!\nNenhum endereço físico (Mac Adress) encontrado para o dispositivo!");
        } else {

            ValidacaoAcessoClient client = new ValidacaoAcessoClient();
            try {
                String erro = "";
                boolean macValido = false;
                for (MacAddress mac : macs) {
                    retorno = client.validaChave(liberacao.getNr_chave(), mac.getNumberMac());
                    if (retorno.isEmpty()) {
                        macValido = true;
                        break;
                    } else {
                        erro = "Erro ao realizar a validação da chave de acesso!\n" + retorno;
                    }
                }
                if (!macValido) {
                    throw new RegraNegocioException(erro);
                } else {
                    // Runs while this method's client is still open; the expiry check opens and
                    // closes its own client.
                    this.validaExpiracaoChaveAcesso(liberacao);
                }
            } catch (UniformInterfaceException | ConnectException | ClientHandlerException e) {
                throw new RegraNegocioException("Erro ao realizar a validação da chave de acesso!\n" + e.getMessage());
            } finally {
                client.close();
            }

        }
    }

    /**
     * Activates using only the single MAC from retornaMAC. Any non-empty reply is the service's
     * error text. Unlike ativacaoRestauracao, it does not go on to fetch the expiry date.
     */
    public void ativacaoPrimeiroAcesso(LiberacaoAcesso liberacao) throws RegraNegocioException {
        String mac = this.retornaMAC();
        String retorno = "";
        ValidacaoAcessoClient client = new ValidacaoAcessoClient();
        try {
            retorno = client.ativacaoPrimeiroAcesso(liberacao.getNr_chave(), mac);
            if (!retorno.isEmpty()) {
                throw new RegraNegocioException("Erro na ativação do Software!\n" + retorno);
            }
        } catch (UniformInterfaceException | ConnectException | ClientHandlerException e) {
            throw new RegraNegocioException("Erro na ativação do Software\n" + e.getMessage());
        } finally {
            client.close();
        }
    }

    /**
     * Restoration activation. An empty reply means success and is followed by fetching and storing
     * the key's expiry date.
     */
    public void ativacaoRestauracao(LiberacaoAcesso liberacao) throws RegraNegocioException {
        String mac = this.retornaMAC();
        String retorno = "";
        ValidacaoAcessoClient client = new ValidacaoAcessoClient();
        try {
            retorno = client.ativacaoRestauracao(liberacao.getNr_chave(), mac);
            if (!retorno.isEmpty()) {
                throw new RegraNegocioException("Erro na ativação do Software!\n" + retorno);
            } else {
                this.validaExpiracaoChaveAcesso(liberacao);
            }
        } catch (UniformInterfaceException | ConnectException | ClientHandlerException e) {
            throw new RegraNegocioException("Erro na ativação do Software\n" + e.getMessage());
        } finally {
            client.close();
        }
    }

    /**
     * An empty service reply skips parsing entirely, so nothing is saved and no error is raised.
     */
    public void validaExpiracaoChaveAcesso(LiberacaoAcesso liberacao) {
        if (liberacao == null) {
            throw new RegraNegocioException("Erro ao realizar a validação da data de expiração da chave de acesso!\nChave de acesso não informada!");
        }

        String erro = "";
        ValidacaoAcessoClient client = new ValidacaoAcessoClient();
        try {
            String retorno = client.validaDataExpyred(liberacao.getNr_chave());
            if (!retorno.isEmpty()) {
                UtilDatas utilDatas = new UtilDatas();
                Date dataExpired = null;

                InputStream inputStream;

                // The reply is encoded to UTF-8 bytes and read back through a UTF-8 reader, so the
                // parser receives the same characters the string held.
                inputStream = new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));

                try {
                    //Saida UTF8: Transformará o streamString em UTF8  
                    InputStreamReader inputReader = new InputStreamReader(inputStream, "UTF-8");

                    InputSource inputSource = new InputSource(inputReader);
                    inputSource.setEncoding("UTF-8");

                    SAXBuilder builder = new SAXBuilder();
                    // Não resolve entidades externas da resposta do webservice
                    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    // Parameter entities are also disabled, and external DTD loading is turned off
                    // on the next line, so the parser reads only the reply text.
                    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    Document doc = builder.build(inputSource);
                    Element lineu = doc.getRootElement();

                    // Only direct children of the root are read. ERRO supplies the error text,
                    // DATAEXPYRED supplies the date, and every other element is ignored. If an
                    // element repeats, its last value wins.
                    List<Element> lista = lineu.getChildren();

                    for (Element e : lista) {
                        if (e.getName().equals("ERRO")) {
                            erro = e.getValue();
                        } else if (e.getName().equals("DATAEXPYRED")) {
                            String data = e.getValue();
                            if (!data.isEmpty()) {
                                // Parses the date with "-" as separator. An empty DATAEXPYRED
                                // leaves dataExpired null.
                                dataExpired = utilDatas.toDate(data, "-");
                            }
                        }
                    }

                    // Saves when there is no error, even if the date is null, or when a date
                    // arrived together with an error. With ERRO text and a date, the date is
                    // stored first and the error is thrown afterwards. With ERRO text and no date,
                    // nothing is saved.
                    if (erro.isEmpty() || dataExpired != null) {
                        liberacao.setDtExpyred(dataExpired);
                        this.atualizaValidadeChave(liberacao);
                    }

                    // Thrown after the save, so the stored expiry date stays committed even when
                    // the service reports an error.
                    if (!erro.isEmpty()) {
                        throw new RegraNegocioException(erro);
                    }

                } catch (UnsupportedEncodingException | JDOMException | SQLException ex) {
                    // Also wraps the SQLException from atualizaValidadeChave, whose own rollback
                    // has already run by the time it reaches here.
                    throw new RegraNegocioException("Erro ao realizar a validação da data de expiração da chave de acesso!\n" + ex.getMessage());
                } catch (IOException io) {
                    throw new RegraNegocioException("Erro de IO ao validar a expiração da chave!\n" + io.getMessage());
                }
            }
        } catch (UniformInterfaceException | ConnectException | ClientHandlerException e) {
            // Transport and HTTP failures from validaDataExpyred, before any parsing, end up here.
            throw new RegraNegocioException("Erro ao realizar a validação da data de expiração da chave de acesso!\n" + e.getMessage());
        } finally {
            client.close();
        }
    }
//</editor-fold>

}
