/*
 * No-fill result for an ad request: a PlayerError with the message "noAd" that carries an error
 * code and is compared, hashed and printed by that code alone.
 */
package app.adlog;

import app.layout.filter.PlayerError;
import logic.LogicKt;

public final class NoAd extends PlayerError {
  public final String adErrorCode;

  public NoAd(String adErrorCode) {
    super("noAd");
    this.adErrorCode = adErrorCode;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NoAd)) {
      return false;
    }
    if (!LogicKt.equalsNullSafe(this.adErrorCode, ((NoAd) other).adErrorCode)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses only the code, matching equals.
    return this.adErrorCode.hashCode();
  }

  @Override
  public final String toString() {
    return "NoAd(adErrorCode=" + this.adErrorCode + ")";
  }
}
