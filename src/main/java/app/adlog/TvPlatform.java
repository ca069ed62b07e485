/*
 * Platform tag for TV ad logs, named "tv|" followed by the brand, model, device and hardware
 * joined by "|".
 */
package app.adlog;

import android.os.Build;

public final class TvPlatform extends AdPlatform {
   public static final TvPlatform tv;

   public TvPlatform(String name) {
      super(name);
   }

   static {
      tv = new TvPlatform((new StringBuilder("tv|")).append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.DEVICE).append("|").append(Build.HARDWARE).toString());
   }
}
