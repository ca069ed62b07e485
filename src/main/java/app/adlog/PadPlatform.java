/*
 * Platform tag for pad ad logs, named "pad|" followed by the brand, model, device and hardware
 * joined by "|".
 */
package app.adlog;

import android.os.Build;

public final class PadPlatform extends AdPlatform {
   public static final PadPlatform pad;

   public PadPlatform(String name) {
      super(name);
   }

   static {
      pad = new PadPlatform((new StringBuilder("pad|")).append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.DEVICE).append("|").append(Build.HARDWARE).toString());
   }
}
