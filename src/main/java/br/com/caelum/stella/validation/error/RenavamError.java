/*
 * Error codes for bad check digit or digits, typed as InvalidValue.
 */
package br.com.caelum.stella.validation.error;

import br.com.caelum.stella.validation.InvalidValue;

public enum RenavamError implements InvalidValue {
	INVALID_CHECK_DIGIT, INVALID_DIGITS
}
