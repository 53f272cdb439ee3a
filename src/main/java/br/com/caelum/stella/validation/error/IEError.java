/*
 * Error codes an IE check can report, typed as InvalidValue.
 */
package br.com.caelum.stella.validation.error;

import br.com.caelum.stella.validation.InvalidValue;

public enum IEError implements InvalidValue {
	INVALID_CHECK_DIGITS, INVALID_DIGITS, INVALID_FORMAT, INVALID_MUNICIPALITY,UNDEFINED_STATE;
	
}
