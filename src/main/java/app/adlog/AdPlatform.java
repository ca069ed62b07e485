/*
 * Base type for the platform tag of an ad log; name holds the text that identifies the platform
 * and device.
 */
package app.adlog;

public abstract class AdPlatform {
   public final String name;

   public AdPlatform(String name) {
      this.name = name;
   }
}
