/*
 * Platform tag for car ad logs, named "car|" followed by the brand, model, device and hardware
 * joined by "|".
 */
package app.adlog;

import android.os.Build;

public final class CarPlatform extends AdPlatform {
   public static final CarPlatform car;

   public CarPlatform(String name) {
      super(name);
   }

   static {
      car = new CarPlatform((new StringBuilder("car|")).append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.DEVICE).append("|").append(Build.HARDWARE).toString());
   }
}
