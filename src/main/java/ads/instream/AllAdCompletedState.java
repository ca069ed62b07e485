/*
 * Value state that wraps the roll which finished; equality, hash and text form all come from that
 * roll.
 */
package ads.instream;

import app.reflect.JavaTypeUtils;

public final class AllAdCompletedState extends BaseState {
    public final BaseState roll;

    public AllAdCompletedState(BaseState item) {
        this.roll = item;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllAdCompletedState)) return false;
        return JavaTypeUtils.equalsNullSafe(this.roll, ((AllAdCompletedState) other).roll);
    }

    public final int hashCode() {
        // A null roll makes hashCode throw NullPointerException, while equals still compares two
        // null rolls as equal.
        return this.roll.hashCode();
    }

    public final String toString() {
        return "AllAdCompleted(roll=" + this.roll + ")";
    }
}
