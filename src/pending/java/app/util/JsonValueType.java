package app.util;

import json.DefaultValueType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime; value falls back to DefaultValueType when omitted.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonValueType {
  Class value() default DefaultValueType.class;
}
