/*
 * Welcome state holding an error code and message. WelcomeStateHandler turns it into an
 * ErrorEffect and an error dialog whose OK button finishes the activity.
 */
package app.welcome;

import app.reflect.JavaTypeUtils;

public final class ErrorState extends WelcomeState {
    public final int code;

    public final String message;

    public ErrorState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        // Differing codes decide inequality before the message is compared.
        if (this.code != ((ErrorState) other).code) {
            return false;
        };
        return JavaTypeUtils.equalsNullSafe(this.message, ((ErrorState) other).message);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(code);
        // This is the same 31-based mix as ErrorEffect, so the same code and message give the same
        // hash in both types.
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Error(code=" + code + ", msg=" + message + ")";
    }
}
