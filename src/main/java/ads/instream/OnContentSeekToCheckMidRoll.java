/*
 * Value event carrying a content seek position. Two events are equal exactly when their positions
 * match, and the hash and text forms use that position alone.
 */
package ads.instream;

public final class OnContentSeekToCheckMidRoll extends AdLogPayload {
    public final long position;

    public OnContentSeekToCheckMidRoll(long position) {
        super();
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnContentSeekToCheckMidRoll)) {
            return false;
        } else {
            OnContentSeekToCheckMidRoll event = (OnContentSeekToCheckMidRoll)other;
            return this.position == event.position;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so equal positions always hash
        // alike.
        return Long.hashCode(this.position);
    }

    @Override
    public String toString() {
        return "OnContentSeekToCheckMidRoll(pos=" + this.position + ")";
    }
}
