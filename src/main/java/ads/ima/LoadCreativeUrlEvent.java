/*
 * Event reporting the media URL that ImaVideoAdPlayer.loadAd is about to hand to the player for an
 * ad session, sent to the controller's listener first.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import ads.session.AdInfo;

@SuppressWarnings({ "PMD.CompareObjectsWithEquals", "PMD.AvoidFieldNameMatchingTypeName"})
public final class LoadCreativeUrlEvent
  extends InStreamAdState
{
  public final String creativeUrl;
  public final AdInfo adSession;

  public LoadCreativeUrlEvent(String creativeUrl,
                              AdInfo adSession)
  {
    this.creativeUrl = creativeUrl;
    this.adSession = adSession;
  }

  @Override
  public String toString()
  {
    return "LoadCreativeUrl(creativeUrl=" + this.creativeUrl + ", adSession=" + this.adSession + ")";
  }

  @Override
  public int hashCode()
  {
    // Combines URL and session with the usual 31 multiplier; both must be non-null here.
    return this.creativeUrl.hashCode() * 31 + this.adSession.hashCode();
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    if (!(other instanceof LoadCreativeUrlEvent)) {
      return false;
    }
    LoadCreativeUrlEvent otherEvent = (LoadCreativeUrlEvent) other;
    // Equal only when URL and session both match, each compared null-safely.
    return !JavaTypeUtils.equalsNullSafe(this.creativeUrl, otherEvent.creativeUrl)
           ? false
           : !JavaTypeUtils.equalsNullSafe(this.adSession, otherEvent.adSession)
             ? false
             : true;
  }
}
