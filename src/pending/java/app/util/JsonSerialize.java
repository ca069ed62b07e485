package app.util;

import bean.Converter;
import json.DefaultSerializer;
import json.KeyUsingSerializer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime. Each Class member falls back to a placeholder class, Void.class for as, keyAs,
 * contentAs and builder.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonSerialize {
  Class using() default DefaultSerializer.class;

  Class converter() default Converter.class;

  Class keyUsing() default KeyUsingSerializer.class;

  Class contentUsing() default DefaultSerializer.class;

  Class contentConverter() default Converter.class;

  Class as() default Void.class;

  Class keyAs() default Void.class;

  Class contentAs() default Void.class;

  Class builder() default Void.class;
}
