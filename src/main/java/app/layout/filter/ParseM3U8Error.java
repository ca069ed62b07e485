/*
 * A PlayerError whose message is the given text itself. BitrateCallback raises it for an empty
 * resolution list and for a failed last-resolution load, and equality compares the text.
 */
package app.layout.filter;

import app.reflect.JavaTypeUtils;

public final class ParseM3U8Error extends PlayerError {
    public final String exceptionMsg;

    public ParseM3U8Error(String exceptionMsg) {
        super(exceptionMsg);
        this.exceptionMsg = exceptionMsg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseM3U8Error)) {
            return false;
        }
        ParseM3U8Error error = (ParseM3U8Error) other;
        if (!JavaTypeUtils.equalsNullSafe(exceptionMsg, error.exceptionMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return exceptionMsg.hashCode();
    }

    @Override
    public final String toString() {
        return "ParseM3U8Error(exceptionMsg=" + exceptionMsg + ")";
    }
}
