/*
 * A status value that carries the MediaError reported by the Cast receiver. Equality is based on
 * that error, so two wrappers of the same error compare equal and hash alike.
 */
package app.bookmark2;

import app.reflect.JavaTypeUtils;

import com.google.android.gms.cast.MediaError;

public final class CastMediaErrorStatus extends CastMediaStatus {
    /**
     * Must be non-null for hashCode to work; equals accepts null.
     */
    public final MediaError mediaError;

    public CastMediaErrorStatus(MediaError mediaError) {
        this.mediaError = mediaError;
    }

    @Override
    public String toString() {
        return "CastMediaError(mediaError=" + this.mediaError + ")";
    }

    @Override
    public int hashCode() {
        return this.mediaError.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CastMediaErrorStatus)) {
            return false;
        }
        CastMediaErrorStatus castMediaErrorStatus = (CastMediaErrorStatus) other;
        MediaError localMediaError = this.mediaError;
        MediaError otherMediaError = castMediaErrorStatus.mediaError;
        // Equality depends only on the wrapped error, which matches hashCode.
        return JavaTypeUtils.equalsNullSafe(localMediaError, otherMediaError);
    }
}
