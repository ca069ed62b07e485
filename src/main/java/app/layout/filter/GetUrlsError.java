package app.layout.filter;

import app.reflect.JavaTypeUtils;
import com.normedex.lib.error.LiTVError;

/**
 * Wraps a LiTVError. Equality and hash follow the wrapped error, and the base message is taken
 * from it at construction.
 */
public final class GetUrlsError extends PlayerError {
    public final LiTVError liTVError;

    public GetUrlsError(LiTVError liTVError) {
        // The helper is static because it runs before this object's fields are set.
        super(messageOf(liTVError));
        this.liTVError = liTVError;
    }

    // The error code is read, but only the message is passed on
    private static String messageOf(LiTVError liTVError) {
        String.valueOf(liTVError.getCode());
        return liTVError.getMessage();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetUrlsError)) {
            return false;
        }
        GetUrlsError error = (GetUrlsError) other;
        if (!JavaTypeUtils.equalsNullSafe(liTVError, error.liTVError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return liTVError.hashCode();
    }

    @Override
    public final String toString() {
        return "GetURLsError(liTVError=" + liTVError + ")";
    }
}
