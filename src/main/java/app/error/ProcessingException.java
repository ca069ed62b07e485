package app.error;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Closeable;

/**
 * Root of the app's processing errors. Every constructor only forwards to JsonMappingException, with a
 * Parser or a Closeable source and an optional location or cause.
 */
public class ProcessingException extends JsonMappingException
{
	public ProcessingException(JsonParser p, String message)
    {
        super(p, message);
    }

	public ProcessingException(Closeable processor, String message)
	{
		super(processor, message);
	}

	public ProcessingException(Closeable processor, String msg, JsonLocation loc)
    {
        super(processor, msg, loc);
    }

	public ProcessingException(Closeable processor, String msg, Throwable rootCause)
    {
        super(processor, msg, rootCause);
    }
}
