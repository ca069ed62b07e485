package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime; it defaults to no attrs, no props, prepend false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAppend {
  AllAdsCompletedEvent[] attrs() default {};

  AdErrorResult[] props() default {};

  boolean prepend() default false;
}
