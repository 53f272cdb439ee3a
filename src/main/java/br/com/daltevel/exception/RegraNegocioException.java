/*
 * Unchecked exception that carries a caller-supplied message, so throwing methods need no throws
 * clause.
 */
package br.com.daltevel.exception;

public class RegraNegocioException extends RuntimeException{
    
    public RegraNegocioException(String message) {
        super(message);
    }

}
