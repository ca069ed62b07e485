/*
 * Value event holding a playback position and a duration. Equality compares both fields in turn,
 * and the hash mixes both, so events that are equal always share a hash.
 */
package ads.instream;

public final class OnPositionChange extends AdLogPayload {
    public final long position;
    public final long duration;

    public OnPositionChange(long position, long duration) {
        super();
        this.position = position;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnPositionChange)) {
            return false;
        } else {
            OnPositionChange event = (OnPositionChange)other;
            // Position is compared first. A mismatch returns false without looking at duration.
            if (this.position != event.position) {
                return false;
            } else {
                return this.duration == event.duration;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 * hash(position) + hash(duration). For example, position 2 and duration 5
        // give 31 * 2 + 5 = 67, while swapping them gives 31 * 5 + 2 = 157.
        int hash = Long.hashCode(this.position);
        int result = hash * 31;
        hash = Long.hashCode(this.duration);
        return result + hash;
    }

    @Override
    public String toString() {
        return "OnPositionChange(pos=" + this.position + ", duration=" + this.duration + ")";
    }
}
