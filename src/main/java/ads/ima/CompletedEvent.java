/*
 * Event marking that one ad session finished playing; building it also flags the session itself as
 * completed.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import ads.session.AdInfo;

@SuppressWarnings("PMD.CompareObjectsWithEquals")
public final class CompletedEvent
  extends InStreamAdState
{
  public final AdInfo adSession;

  public CompletedEvent(AdInfo adSession)
  {
    this.adSession = adSession;
    // Side effect on the shared AdInfo: the session counts as completed as soon as the event
    // exists, so adSession must be non-null.
    adSession.completed = true;
  }

  @Override
  public String toString()
  {
    return "Completed(adSession=" + this.adSession + ")";
  }

  @Override
  public int hashCode()
  {
    return this.adSession.hashCode();
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (!(other instanceof CompletedEvent))
    {
      return false;
    }
    else
    {
      CompletedEvent otherEvent = (CompletedEvent)other;
      // Equal exactly when both sessions match null-safely.
      return !JavaTypeUtils.equalsNullSafe(this.adSession, otherEvent.adSession) ? false : true;
    }
  }
}
