/*
 * Base for processing errors that carry the known property names for a parser location.
 * getMessageSuffix turns the names into text once, keeps it in cachedDescription and returns that
 * text on later calls. Without a collection it returns null and caches nothing.
 */
package app.error;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.util.Collection;
import java.util.Iterator;

public abstract class PropertyListException extends ProcessingException
{
    public final Collection knownProperties;

	/**
	 * This field is not serialized, so the first getMessageSuffix call after
	 * deserialization builds it again.
	 */
	public transient String cachedDescription;

    public PropertyListException(JsonParser p, String msg, JsonLocation loc,
            Collection knownProperties)
    {
        super(p, msg, loc);
        this.knownProperties = knownProperties;
    }

	@Override
    public final String getMessageSuffix()
    {
        if (this.cachedDescription == null) {
            Collection encountered = this.knownProperties;
            if (encountered == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(100);
            // For one name, the text names it alone. For the names a, b and c it reads 3 known
            // properties: "a", "b", "c". An empty collection gives a count of 0 and no names.
            int len = encountered.size();
            if (len == 1) {
                sb.append(" (one known property: \"");
                sb.append(String.valueOf(encountered.iterator().next()));
                sb.append('"');
            } else {
                sb.append(" (");
                sb.append(len);
                sb.append(" known properties: ");
				Iterator iterator = encountered.iterator();
                while (iterator.hasNext()) {
                    sb.append('"');
                    sb.append(String.valueOf(iterator.next()));
                    sb.append('"');
                    // The length check runs after each name is added, so the text can pass 1000
                    // characters by one name before it is cut off and marked truncated.
                    if (sb.length() > 1000) {
                        sb.append(" [truncated]");
                        break;
                    }
                    if (iterator.hasNext()) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("])");
            this.cachedDescription = sb.toString();
        }
        return this.cachedDescription;
    }
}
