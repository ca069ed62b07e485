/*
 * Processing error that may keep the offending value; the two-argument constructor leaves value
 * null.
 */
package app.error;

import com.fasterxml.jackson.core.JsonParser;

import java.io.Closeable;

public final class ValueException extends ProcessingException
{
	public final static int DEFAULT_FLAGS = 0;

	public Object value;

	public ValueException(JsonParser parser, String msg, Object value)
	{
		// The cast selects the parent's Closeable constructor instead of the JsonParser one.
		super((Closeable) parser, msg);
		this.value = value;
	}

	public ValueException(JsonParser parser, String message)
	{
		super(parser, message);
	}
}
