/*
 * Player state for an error; it equals another ErrorState only when both the numeric code and the
 * message match.
 */
package app.player5;

import app.player5.PlayerState;
import app.reflect.JavaTypeUtils;

public final class ErrorState extends PlayerState {
    public final int code;
    public final String message;

    public ErrorState(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // The message comparison is null-safe, so two errors with the same code and null messages
        // are equal.
        if (this.code != errorState.code || !JavaTypeUtils.equalsNullSafe(this.message, errorState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so code 3 with a message hashing to 100 gives
        // 100 + 93 = 193.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ", msg=" + this.message + ")";
    }
}
