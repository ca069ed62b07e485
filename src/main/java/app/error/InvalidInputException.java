/*
 * Processing error raised with the JsonParser that read the rejected input.
 */
package app.error;

import com.fasterxml.jackson.core.JsonParser;

public final class InvalidInputException extends ProcessingException
{
	public InvalidInputException(JsonParser p, String msg) {
		super(p, msg);
	}
}
