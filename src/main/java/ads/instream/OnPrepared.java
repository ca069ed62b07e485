/*
 * Value event carrying a media duration. It equals another OnPrepared exactly when the durations
 * match, and its hash and text use the duration alone.
 */
package ads.instream;

public final class OnPrepared extends AdLogPayload {
    public final long duration;

    public OnPrepared(long duration) {
        super();
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnPrepared)) {
            return false;
        } else {
            OnPrepared event = (OnPrepared)other;
            return this.duration == event.duration;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low halves of the duration, so equal durations always
        // hash alike.
        return Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "OnPrepared(duration=" + this.duration + ")";
    }
}
