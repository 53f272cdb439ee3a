/*
 * Validates a string by handing it to a LogicOrComposedValidator built over
 * IESaoPauloComercioIndustriaValidator and IESaoPauloProdutorRuralValidator, with INVALID_FORMAT
 * set as its format error. The constructors chain down to the last one, defaulting to formatted
 * input and a SimpleMessageProducer. Null values skip validation: assertValid does nothing and
 * invalidMessagesFor returns a new empty list, while isEligible passes null straight to the
 * composed validator.
 */
package br.com.caelum.stella.validation.ie;

import br.com.caelum.stella.MessageProducer;
import br.com.caelum.stella.SimpleMessageProducer;
import br.com.caelum.stella.ValidationMessage;
import br.com.caelum.stella.validation.LogicOrComposedValidator;
import br.com.caelum.stella.validation.Validator;
import br.com.caelum.stella.validation.error.IEError;

import java.util.ArrayList;
import java.util.List;

public class IESaoPauloValidator implements Validator<String> {

	private final LogicOrComposedValidator<String> baseValidator;

	public IESaoPauloValidator() {
		this(true);
	}

	public IESaoPauloValidator(final boolean isFormatted) {
		this(new SimpleMessageProducer(), isFormatted);
	}

	public IESaoPauloValidator(final MessageProducer messageProducer, final boolean isFormatted) {
		// The raw Class casts let both validator classes pass through the composed validator's
		// constructor.
		this.baseValidator = new LogicOrComposedValidator<String>(messageProducer, isFormatted,
				(Class) IESaoPauloComercioIndustriaValidator.class, (Class) IESaoPauloProdutorRuralValidator.class);
		this.baseValidator.setInvalidFormat(IEError.INVALID_FORMAT);
	}

	public void assertValid(final String value) {
		if (value != null)
			this.baseValidator.assertValid(value);
	}

	public List<ValidationMessage> invalidMessagesFor(final String value) {
		final List<ValidationMessage> result;
		if (value != null)
			result = this.baseValidator.invalidMessagesFor(value);
		else
			result = new ArrayList<ValidationMessage>();
		return result;
	}

	public boolean isEligible(final String object) {
		return this.baseValidator.isEligible(object);
	}

}
