/*
 * Immutable event marking a click on one ad session, a kind of InStreamAdState.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import ads.session.AdInfo;

public final class ClickEvent
  extends InStreamAdState
{
  public final AdInfo adSession;

  public ClickEvent(AdInfo adSession)
  {
    this.adSession = adSession;
  }

  @Override
  public String toString()
  {
    return "Click(adSession=" + this.adSession + ")";
  }

  @Override
  public int hashCode()
  {
    // Dereferences adSession, so hashing needs a non-null session, while equals also accepts null
    // sessions.
    return this.adSession.hashCode();
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (!(other instanceof ClickEvent))
    {
      return false;
    }
    else
    {
      ClickEvent otherEvent = (ClickEvent)other;
      return !JavaTypeUtils.equalsNullSafe(this.adSession, otherEvent.adSession) ? false : true;
    }
  }
}
