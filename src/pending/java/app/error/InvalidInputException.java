package app.error;

import parsing.Parser;

/**
 * Holds only the parser and the message, with no location, value or cause.
 */
public final class InvalidInputException extends ProcessingException
{
	public InvalidInputException(Parser p, String msg) {
		super(p, msg);
	}
}
