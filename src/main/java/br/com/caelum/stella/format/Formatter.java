/*
 * Converts text to a formatted form and back, rejecting bad input.
 */
package br.com.caelum.stella.format;

public interface Formatter {
    public String format(String unformatted) throws IllegalArgumentException;

    public String unformat(String formatted) throws IllegalArgumentException;
}
