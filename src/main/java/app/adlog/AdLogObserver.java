/*
 * Receiver of ad logs: onLog2 must be implemented, and onInit is an optional hook that does
 * nothing by default.
 */
package app.adlog;

import ads.instream.AdLogPayload;

public abstract class AdLogObserver {
   public void onInit(AdLogPayload payload) {
   }

   public abstract void onLog2(AdLog log);
}
