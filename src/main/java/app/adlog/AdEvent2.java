/*
 * Named ad events (request, serve, impression, click, skip, complete and the image and video
 * variants), each a PlayerError whose message is the event name.
 */
package app.adlog;

import app.layout.filter.PlayerError;

public final class AdEvent2 extends PlayerError {
   /**
    * Shared instances: AdLogRouter tests a log's event against click and impression with
    * LogicKt.equalsNullSafe, so senders pass these constants.
    */
   public static final AdEvent2 click = new AdEvent2("click");
   public static final AdEvent2 complete = new AdEvent2("complete");
   public static final AdEvent2 imgClick = new AdEvent2("imgClick");
   public static final AdEvent2 imgImpression = new AdEvent2("imgImpression");
   public static final AdEvent2 videoClick = new AdEvent2("videoClick");
   public static final AdEvent2 videoImpression = new AdEvent2("videoImpression");
   public static final AdEvent2 impression = new AdEvent2("impression");
   public static final AdEvent2 request = new AdEvent2("request");
   public static final AdEvent2 serve = new AdEvent2("serve");
   public static final AdEvent2 skip = new AdEvent2("skip");

   public AdEvent2(String name) {
      super(name);
   }
}
