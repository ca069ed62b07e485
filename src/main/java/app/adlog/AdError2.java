/*
 * Ad error payload: a PlayerError with the message "error" that carries an ad error code and a
 * text message, and compares, hashes and prints by those two fields only.
 */
package app.adlog;

import app.layout.filter.PlayerError;
import logic.LogicKt;

public final class AdError2 extends PlayerError {
  public final String adErrorCode;

  public final String msg;

  public AdError2(String adErrorCode, String msg) {
    super("error");
    this.adErrorCode = adErrorCode;
    this.msg = msg;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AdError2)) {
      return false;
    }
    AdError2 adError2 = (AdError2) other;
    if (!LogicKt.equalsNullSafe(this.adErrorCode, adError2.adErrorCode)) {
      return false;
    }
    if (!LogicKt.equalsNullSafe(this.msg, adError2.msg)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the two field hashes as code * 31 + msg; for example, hashes of 1 and 2 give 33, so
    // equal pairs always hash alike.
    return (this.adErrorCode.hashCode() * 31) + this.msg.hashCode();
  }

  @Override
  public final String toString() {
    return "Error(adErrorCode=" + this.adErrorCode + ", msg=" + this.msg + ")";
  }
}
