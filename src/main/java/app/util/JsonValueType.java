package app.util;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime; value falls back to PropertyNamingStrategy when omitted.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonValueType {
  Class value() default PropertyNamingStrategy.class;
}
