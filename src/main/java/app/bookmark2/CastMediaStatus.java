/*
 * The base type for Cast media status values: one shared singleton for each playback phase, plus
 * CastMediaErrorStatus for errors. toString names a value by checking it against each singleton
 * and the error subclass in turn.
 */
package app.bookmark2;

import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;

public abstract class CastMediaStatus {
    @Override
    public String toString() {
        if (JavaTypeUtils.equalsNullSafe(this, CastPlaybackPhase.BUFFERING)) {
            return "CastMediaStatus.Buffering";
        }
        if (this instanceof CastMediaErrorStatus) {
            return "CastMediaStatus.CastMediaError(" + ((CastMediaErrorStatus) this).mediaError + ")";
        }
        if (JavaTypeUtils.equalsNullSafe(this, IdleStatus.IDLE)) {
            return "CastMediaStatus.Idle";
        }
        if (JavaTypeUtils.equalsNullSafe(this, CastPlaybackPhase.PAUSED)) {
            return "CastMediaStatus.Paused";
        }
        if (JavaTypeUtils.equalsNullSafe(this, PlayingStatus.PLAYING)) {
            return "CastMediaStatus.Playing";
        }
        if (JavaTypeUtils.equalsNullSafe(this, UnknownStatus.UNKNOWN)) {
            return "CastMediaStatus.Unknown";
        }
        if (JavaTypeUtils.equalsNullSafe(this, CastPlaybackPhase.COMPLETED)) {
            return "CastMediaStatus.Completed";
        }
        // An instance that matches none of the known values throws IllegalStateError instead of
        // getting a name.
        if (!JavaTypeUtils.equalsNullSafe(this, CastPlaybackPhase.PREPARED)) {
            throw new IllegalStateError(0);
        }
        return "CastMediaStatus.Prepared";
    }
}
