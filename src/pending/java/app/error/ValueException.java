package app.error;

import parsing.Parser;

import java.io.Closeable;

public final class ValueException extends ProcessingException
{
	public final static int DEFAULT_FLAGS = 0;

	/**
	 * Only the three-argument constructor sets this; the two-argument one leaves it null.
	 */
	public Object value;

	public ValueException(Parser parser, String msg, Object value)
	{
		// The cast sends this call to the Closeable constructor instead of the Parser one.
		super((Closeable) parser, msg);
		this.value = value;
	}

	public ValueException(Parser parser, String message)
	{
		super(parser, message);
	}
}
