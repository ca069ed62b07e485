/*
 * Singleton tag type that hands the key "country_of_origin" to the PlayerError base and prints as
 * Country; equals checks only the class, so any two instances are equal and share one fixed hash
 * code.
 */
package app.vod2;

import app.layout.filter.PlayerError;

public final class CountryOfOriginTag extends PlayerError {
  public static final CountryOfOriginTag INSTANCE = new CountryOfOriginTag(
      "country_of_origin");

  public CountryOfOriginTag(String selected) {
    super(selected);
  }


  @Override
  public String toString() {
    return "Country";
  }

  @Override
  public int hashCode() {
    return -44262658;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof CountryOfOriginTag)) {
      return false;
    }
    Object obj = object;
    return true;
  }
}
