/*
 * Calls a remote REST access-validation service over HTTP GET, using a Jersey client whose base
 * address comes from the system property validacaoacesso.uri, or a built-in default. The
 * constructor builds one client and a base resource ending in "validaacesso". Each request method
 * adds its own path segments under that base, with the access key and, where needed, the MAC
 * placed into the path, and returns the response body as a String. Call close() once the client is
 * no longer needed, because it destroys the shared Jersey client.
 */
package br.com.daltevel.webservice;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.net.ConnectException;

/**
 * Jersey REST client for the resource [validaacesso]<br>
 * USAGE:
 * <pre>
 *        ValidacaoAcessoClient client = new ValidacaoAcessoClient();
 *        client.close();
 * </pre>
 */
public class ValidacaoAcessoClient {
    private final com.sun.jersey.api.client.WebResource webResource;
    private final com.sun.jersey.api.client.Client client;
    /**
     * Read once, when the class loads, so changing the system property later does not affect
     * clients already in use.
     */
    private final static String BASE_URI = System.getProperty("validacaoacesso.uri", "http://api.validacao.example/gerenciador/webresources");

    public ValidacaoAcessoClient() {
        com.sun.jersey.api.client.config.ClientConfig config = new com.sun.jersey.api.client.config.DefaultClientConfig();
        client = Client.create(config);
        // Connect and read timeouts are both 25000 ms, so a call to an unreachable or slow server
        // fails after about 25 seconds instead of hanging.
        client.setConnectTimeout(25000);
        client.setReadTimeout(25000);
        webResource = client.resource(BASE_URI).path("validaacesso");
    }

    public String ativacaoRestauracao(String nr_chaveacesso, String nr_mac) throws UniformInterfaceException, ConnectException, ClientHandlerException {
        WebResource resource = webResource;
        // MessageFormat puts the arguments into the path as given; for example, key "K1" and MAC
        // "M1" give ".../validaacesso/restauracao/K1/M1". Deriving a new resource leaves the
        // shared webResource unchanged, so calls do not affect each other.
        resource = resource.path(java.text.MessageFormat.format("restauracao/{0}/{1}", new Object[]{nr_chaveacesso, nr_mac}));
        return resource.get(String.class);
    }
    
    public String validaChave(String nr_chaveacesso,String nr_mac) throws UniformInterfaceException,ConnectException, ClientHandlerException {
        WebResource resource = webResource;
        resource = resource.path(java.text.MessageFormat.format("validachavemac/{0}/{1}", new Object[]{nr_chaveacesso,nr_mac}));
        return resource.get(String.class);
    }
    public String validaDataExpyred(String nr_chaveacesso) throws UniformInterfaceException,ConnectException, ClientHandlerException {
        WebResource resource = webResource;
        resource = resource.path(java.text.MessageFormat.format("validaDataExpyred/{0}", new Object[]{nr_chaveacesso}));
        return resource.get(String.class);
    }

    public String ativacaoPrimeiroAcesso(String nr_chaveacesso, String nr_mac) throws UniformInterfaceException, ConnectException, ClientHandlerException{
        WebResource resource = webResource;
        resource = resource.path(java.text.MessageFormat.format("ativacao/{0}/{1}", new Object[]{nr_chaveacesso, nr_mac}));
        return resource.get(String.class);
    }

    public String verificaPrimeiraAtivacao(String nr_chaveacesso) throws UniformInterfaceException, ConnectException, ClientHandlerException{
        WebResource resource = webResource;
        resource = resource.path(java.text.MessageFormat.format("verificaprimeiraativacao/{0}", new Object[]{nr_chaveacesso}));
        return resource.get(String.class);
    }

    /**
     * After destroy(), this instance and its webResource cannot make more requests; create a new
     * client instead.
     */
    public void close() {
        client.destroy();
    }
}
