package app.base;

import java.io.IOException;

/** A fault in structured content being read or written; ref is the processor it came from, or null. */
public class ParseException extends IOException {
    public final ParseRef ref;

    public ParseException(ParseRef ref, String message) {
        super(message);
        this.ref = ref;
    }
}
