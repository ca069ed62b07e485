/*
 * A PlayerState carrying a PlayerError, which BitrateCallback passes to
 * LayoutVodPlayer.updatePlaybackState. Two ErrorStates are equal when their errors are equal, so
 * equality depends on each PlayerError subclass's own equals.
 */
package app.layout.filter;

import app.reflect.JavaTypeUtils;

public final class ErrorState extends PlayerState {
    public final PlayerError stateError;

    public ErrorState(PlayerError stateError) {
        this.stateError = stateError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        if (!JavaTypeUtils.equalsNullSafe(stateError, errorState.stateError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return stateError.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(stateError=" + stateError + ")";
    }
}
