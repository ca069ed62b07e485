/*
 * Event carrying a failed ad session with a numeric code and a message; ImaAdController sends code
 * 1002 when an ad is requested after destroy2.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import ads.session.AdInfo;

@SuppressWarnings({ "PMD.CompareObjectsWithEquals", "PMD.AvoidFieldNameMatchingTypeName"})
public final class ErrorEvent
  extends InStreamAdState
{
  public final AdInfo adSession;
  public final int errorCode;
  public final String errorMessage;

  public ErrorEvent(AdInfo adSession, int errorCode,
                    String errorMessage)
  {
    this.adSession = adSession;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @Override
  public String toString()
  {
    return "Error(adSession=" + this.adSession + ", code=" + this.errorCode + ", msg=" + this.errorMessage + ")";
  }

  @Override
  public int hashCode()
  {
    // Combines session, code and message with the usual 31 multiplier; adSession and errorMessage
    // must both be non-null here, unlike in equals.
    int result = this.adSession.hashCode();
    result = result * 31 + this.errorCode;
    return result * 31 + this.errorMessage.hashCode();
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    if (!(other instanceof ErrorEvent)) {
      return false;
    }
    ErrorEvent otherEvent = (ErrorEvent) other;
    // All three fields must match: session and message are compared null-safely, the code by
    // value.
    return JavaTypeUtils.equalsNullSafe(this.adSession, otherEvent.adSession)
           && this.errorCode == otherEvent.errorCode
           &&
           JavaTypeUtils.equalsNullSafe(this.errorMessage, otherEvent.errorMessage);
  }
}
