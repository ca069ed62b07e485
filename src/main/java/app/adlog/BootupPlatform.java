/*
 * Platform tag for bootup ad logs, named "bootup|" followed by the brand, model, device and
 * hardware joined by "|"; AdLog.isValid checks extra fields for it.
 */
package app.adlog;

import android.os.Build;

public final class BootupPlatform extends AdPlatform {
   public static final BootupPlatform bootup;

   public BootupPlatform(String name) {
      super(name);
   }

   static {
      bootup = new BootupPlatform((new StringBuilder("bootup|")).append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.DEVICE).append("|").append(Build.HARDWARE).toString());
   }
}
