/*
 * Singleton tag type built with the key "credit_content_id" and printed as Credit; equality is by
 * class alone, so every instance equals every other and hashes the same.
 */
package app.vod2;

import app.layout.filter.PlayerError;

public final class CreditTag extends PlayerError {
  public static final CreditTag INSTANCE = new CreditTag(
      "credit_content_id");

  public CreditTag(String selected) {
    super(selected);
  }


  @Override
  public String toString() {
    return "Credit";
  }

  @Override
  public int hashCode() {
    return -1523164527;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof CreditTag)) {
      return false;
    }
    Object obj = object;
    return true;
  }
}
