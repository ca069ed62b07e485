/*
 * A PlayerError for a media-player failure, built from its what and extra codes and an optional
 * message. For what 1, extra 2 and msg io, the message passed up reads "MediaError (1, 2, io)",
 * while toString gives the field form.
 */
package app.layout.filter;

import app.reflect.JavaTypeUtils;

public final class MediaPlayerError extends PlayerError {
    public final int what;
    public final int extra;
    public final String msg;

    public MediaPlayerError(int what, int extra, String msg) {
        super("MediaError (" + what + ", " + extra + ", " + msg + ")");
        this.what = what;
        this.extra = extra;
        this.msg = msg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaPlayerError)) {
            return false;
        }
        MediaPlayerError error = (MediaPlayerError) other;
        if (what != error.what) {
            return false;
        }
        if (extra != error.extra) {
            return false;
        }
        if (!JavaTypeUtils.equalsNullSafe(msg, error.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as (what*31 + extra)*31 + the msg hash. For example, 1, 2 and null give
        // 33*31 = 1023.
        return (Integer.hashCode(what) * 31 + Integer.hashCode(extra)) * 31 + (msg == null ? 0 : msg.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MediaPlayerError(what=").append(what).append(", extra=").append(extra).append(", _msg=");
        builder.append(msg);
        builder.append(')');
        return builder.toString();
    }
}
