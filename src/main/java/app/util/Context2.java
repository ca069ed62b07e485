/*
 * Runtime-retained annotation whose single member names a class.
 */
package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Context2 {
  Class value();
}
