/*
 * Failure case of InitResult that wraps the Exception behind it. Equality and hash code come from
 * that cause, and toString gives the form InitException(exception=...).
 */
package app.player5;

import app.reflect.JavaTypeUtils;

public final class InitFailure extends InitResult {

    public final Exception cause;

    public InitFailure(Exception exception) {
        this.cause = exception;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof InitFailure)) {
            return false;
        } else if (!JavaTypeUtils.equalsNullSafe(this.cause, ((InitFailure) obj).cause)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Needs a non-null cause, because a null one makes this throw NullPointerException.
        return this.cause.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InitException(exception=");
        sb.append(this.cause);
        sb.append(")");
        return sb.toString();
    }
}
