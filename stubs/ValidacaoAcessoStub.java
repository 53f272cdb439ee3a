// Stand-in for the licence (access validation) server, which can't be had here: it ALWAYS REFUSES.
// It serves the five REST paths that br.com.daltevel.webservice.ValidacaoAcessoClient calls, under
// /gerenciador/webresources/validaacesso/, and answers each with a refusal text (validaDataExpyred
// with the XML whose ERRO element LiberacaoAcessoControl.validaExpiracaoChaveAcesso reads). It
// activates, restores and validates no key.
//
// Start (from the repo root):  java stubs/ValidacaoAcessoStub.java [port]     (default port 8089)
// Point the program at it:     -Dvalidacaoacesso.uri=http://localhost:<port>/gerenciador/webresources
//
// The file is kept ASCII (accents as unicode escapes): the source launcher reads it in the platform encoding.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ValidacaoAcessoStub {

    private static final String CONTEXTO = "/gerenciador/webresources/validaacesso/";

    private static final String NAO_RECONHECE = "este servidor substituto de valida\u00e7\u00e3o n\u00e3o reconhece nenhuma chave de acesso.";

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        server.createContext(CONTEXTO, ValidacaoAcessoStub::responde);
        server.start();
        System.out.println("Servidor substituto de valida\u00e7\u00e3o de acesso (recusa sempre): http://localhost:"
                + porta + "/gerenciador/webresources");
    }

    private static void responde(HttpExchange troca) throws IOException {
        // caminho depois do contexto: operacao/chave[/mac]
        String[] partes = troca.getRequestURI().getPath().substring(CONTEXTO.length()).split("/");
        String operacao = partes[0];
        int parametros = partes.length - 1;
        String tipo = "text/plain; charset=UTF-8";
        String resposta;
        if (operacao.equals("verificaprimeiraativacao") && parametros == 1) {
            resposta = "Chave de acesso n\u00e3o reconhecida: " + NAO_RECONHECE;
        } else if (operacao.equals("ativacao") && parametros == 2) {
            resposta = "Ativa\u00e7\u00e3o recusada: " + NAO_RECONHECE;
        } else if (operacao.equals("restauracao") && parametros == 2) {
            resposta = "Reativa\u00e7\u00e3o da chave de acesso recusada: " + NAO_RECONHECE;
        } else if (operacao.equals("validachavemac") && parametros == 2) {
            resposta = "Chave de acesso n\u00e3o liberada para este dispositivo: " + NAO_RECONHECE;
        } else if (operacao.equals("validaDataExpyred") && parametros == 1) {
            tipo = "application/xml; charset=UTF-8";
            resposta = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VALIDACAO><ERRO>Validade da chave de acesso n\u00e3o confirmada: "
                    + NAO_RECONHECE + "</ERRO></VALIDACAO>";
        } else {
            troca.sendResponseHeaders(404, -1);
            troca.close();
            return;
        }
        System.out.println("recusado: " + operacao);
        byte[] corpo = resposta.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(200, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }
}
