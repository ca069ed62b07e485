/*
 * Wraps another ChannelBackStateHolder as an ad-mode value. Equality and hashing follow the
 * wrapped mode, so two wrappers of equal modes compare equal.
 */
package app.player;

import app.reflect.JavaTypeUtils;

public final class AdPlayerMode extends ChannelBackStateHolder {
	public final ChannelBackStateHolder playerMode;

	public AdPlayerMode(final ChannelBackStateHolder playerMode) {
		super();
		this.playerMode = playerMode;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AdPlayerMode)) {
			return false;
		}
		
		AdPlayerMode _object = (AdPlayerMode) other;
		if (!JavaTypeUtils.equalsNullSafe(playerMode, _object.playerMode)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Calls hashCode on playerMode directly, so hashing needs a non-null wrapped mode even
		// though equals accepts null.
		return playerMode.hashCode();
	}

	@Override
	public String toString() {
		return "Ad(playerMode=" + playerMode + ")";
	}
}
