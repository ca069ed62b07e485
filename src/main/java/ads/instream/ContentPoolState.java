/*
 * Value state that wraps one mid-roll or post-roll state. Equality, hash code and text form all
 * derive from that wrapped state.
 */
package ads.instream;

import app.reflect.JavaTypeUtils;

public final class ContentPoolState extends BaseState {
    public final BaseState midrollOrPostRoll;

    public ContentPoolState(BaseState s) {
        this.midrollOrPostRoll = s;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentPoolState)) return false;
        return JavaTypeUtils.equalsNullSafe(this.midrollOrPostRoll, ((ContentPoolState) other).midrollOrPostRoll);
    }

    public final int hashCode() {
        // A null wrapped state makes hashCode throw NullPointerException, although equals treats
        // two null wrapped states as equal.
        return this.midrollOrPostRoll.hashCode();
    }

    public final String toString() {
        return "ContentPool(midrollOrPostRoll=" + this.midrollOrPostRoll + ")";
    }
}
