/*
 * Checks that the São Paulo state registration validator accepts one number, with no messages, and
 * rejects a number differing from it in a single digit.
 */
package br.com.caelum.stella.validation.ie;

import br.com.caelum.stella.validation.InvalidStateException;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class IESaoPauloValidatorTest {

    private final IESaoPauloValidator validator = new IESaoPauloValidator();

    @Test
    public void aceitaIEValidaERecusaDigitoVerificadorErrado() {
        validator.assertValid("110.042.490.114");
        assertTrue(validator.invalidMessagesFor("110.042.490.114").isEmpty());
        try {
            // The rejected number must make assertValid throw InvalidStateException carrying at
            // least one message; returning normally fails the test.
            validator.assertValid("110.042.491.114");
            fail("IE com dígito verificador errado aceita");
        } catch (InvalidStateException ex) {
            assertTrue(!ex.getInvalidMessages().isEmpty());
        }
    }
}
