/*
 * Effect passed to the welcome listener when an error state arrives, copying that state's code and
 * message. Equality first needs the same code, then a null-tolerant match of the message.
 */
package app.welcome;

import app.reflect.JavaTypeUtils;

public final class ErrorEffect extends SimpleNameBase {
    public final int code;

    public final String message;

    public ErrorEffect(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEffect)) {
            return false;
        }
        if (this.code != ((ErrorEffect) other).code) {
            return false;
        };
        return JavaTypeUtils.equalsNullSafe(this.message, ((ErrorEffect) other).message);
    }

    @Override
    public int hashCode() {
        // Code and message are combined with the usual 31 multiplier, so code 2 with a message
        // hashing to 5 gives 2*31+5 = 67.
        int result = Integer.hashCode(code);
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Error(code=" + code + ", msg=" + message + ")";
    }
}
