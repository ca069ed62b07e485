package app.adlog;

import android.os.Build;

public final class MobilePlatform extends AdPlatform {
   public static final MobilePlatform mobile;

   public MobilePlatform(String name) {
      super(name);
   }

   static {
      // The name is fixed when the class loads, as mobile|BRAND|MODEL|DEVICE|HARDWARE from
      // android.os.Build.
      mobile = new MobilePlatform((new StringBuilder("mobile|")).append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.DEVICE).append("|").append(Build.HARDWARE).toString());
   }
}
