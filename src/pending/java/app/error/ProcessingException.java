package app.error;

import parsing.Location;
import parsing.Parser;

import mapping.MappingException;

import app.bean.BeanDefaults;

import java.io.Closeable;
import java.lang.annotation.Annotation;

/**
 * Root of the app's processing errors. Every constructor only forwards to MappingException, with a
 * Parser or a Closeable source and an optional location or cause.
 */
public class ProcessingException extends MappingException
{
	public ProcessingException(Parser p, String message)
    {
        super(p, message);
        Annotation[] annotations = BeanDefaults.annotations;
    }

	public ProcessingException(Closeable processor, String message)
	{
		super(processor, message);
	}

	public ProcessingException(Closeable processor, String msg, Location loc)
    {
        super(processor, msg, loc);
    }

	public ProcessingException(Closeable processor, String msg, Throwable rootCause)
    {
        super(processor, msg, rootCause);
    }
}
