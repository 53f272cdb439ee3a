/*
 * Unchecked exception whose message wraps the given description, e.g. "cpf" gives "O atributo cpf
 * é obrigatório!".
 */
package br.com.daltevel.exception;

public class AtributoObrigatorioException extends RuntimeException{
    
    public AtributoObrigatorioException(String descricaoAtributo){
        super("O atributo "+descricaoAtributo+" é obrigatório!");
    }

}
