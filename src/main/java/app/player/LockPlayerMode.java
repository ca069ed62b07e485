/*
 * Wraps another ChannelBackStateHolder as a lock-mode value. Two wrappers are equal when their
 * wrapped modes are equal, and CenterPanel shows its lock icon for any instance.
 */
package app.player;

import app.reflect.JavaTypeUtils;

public final class LockPlayerMode extends ChannelBackStateHolder {
  public final ChannelBackStateHolder playerMode;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LockPlayerMode)) {
      return false;
    }
    LockPlayerMode lockMode = (LockPlayerMode)other;
    if (!JavaTypeUtils.equalsNullSafe(playerMode, lockMode.playerMode)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Needs a non-null wrapped mode, because it calls hashCode on it directly.
    return playerMode.hashCode();
  }

  public LockPlayerMode(ChannelBackStateHolder playerMode) {
    this.playerMode = playerMode;
  }

  @Override
  public String toString() {
    return "Lock(playerMode=" + playerMode + ")";
  }
}
