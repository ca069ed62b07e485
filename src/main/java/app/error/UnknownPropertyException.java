package app.error;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.util.Collection;

/**
 * Raised for a property name that is not in knownProperties. The inherited getMessageSuffix
 * lists the known names.
 */
public final class UnknownPropertyException extends PropertyListException
{
	public static final int DEFAULT_FLAGS = 0;

	public UnknownPropertyException(JsonParser parser, String message, JsonLocation location,
			Collection knownProperties)
    {
        super(parser, message, location, knownProperties);
    }
}
