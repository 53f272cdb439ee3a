/*
 * Unchecked exception that carries a caller-supplied message, so callers need no throws clause.
 */
package br.com.daltevel.exception;

public class AcessoBancoDadosException extends RuntimeException{
    
    public AcessoBancoDadosException(String message) {
        super(message);
    }
}
