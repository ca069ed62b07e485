/*
 * Event marking an impression for one ad session; equality and hashing go by the session alone.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import ads.session.AdInfo;

@SuppressWarnings({ "PMD.CompareObjectsWithEquals" })
public final class ImpressionEvent
  extends InStreamAdState
{
  public final AdInfo adSession;

  public ImpressionEvent(AdInfo adSession)
  {
    this.adSession = adSession;
  }

  @Override
  public String toString()
  {
    return "Impression(adSession=" + this.adSession + ")";
  }

  @Override
  public int hashCode()
  {
    // Needs a non-null adSession, while equals also accepts null sessions on both sides.
    return this.adSession.hashCode();
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (!(other instanceof ImpressionEvent))
    {
      return false;
    }
    else
    {
      ImpressionEvent otherEvent = (ImpressionEvent) other;
      // True exactly when the sessions match null-safely.
      return !JavaTypeUtils.equalsNullSafe(this.adSession , otherEvent.adSession) ? false : true;
    }
  }
}
