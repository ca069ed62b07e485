package app.error;

import parsing.Location;
import parsing.Parser;

import java.util.Collection;

/**
 * Raised for a property name that is not in knownProperties. The inherited describeKnownProperties
 * lists the known names.
 */
public final class UnknownPropertyException extends PropertyListException
{
	public static final int DEFAULT_FLAGS = 0;

	public UnknownPropertyException(Parser parser, String message, Location location,
			Collection knownProperties)
    {
        super(parser, message, location, knownProperties);
    }
}
