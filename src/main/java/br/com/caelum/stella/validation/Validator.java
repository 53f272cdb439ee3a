package br.com.caelum.stella.validation;

import br.com.caelum.stella.ValidationMessage;

import java.util.List;

/**
 * Contract for a java type validation
 * 
 * @param <T>
 *            java type that implements this interface
 */
public interface Validator<T> {
	/**
	 * Call this method to verify if the value is valid.
	 * 
	 * @param value
	 *            the object value
	 */
	void assertValid(T value);

	/**
	 * Returns the invalid messages associated with the invalid values on the
	 * object.
	 * 
	 * @param value
	 *            the object value
	 * @return a sequence of invalid messages (empty if the object is valid).
	 */
	List<ValidationMessage> invalidMessagesFor(T value);

	/**
	 * Returns true if the object is eligible to an validation
	 * 
	 * @param object
	 *            the object value
	 * @return true if are eligible, false if not
	 */
	boolean isEligible(T object);

}
