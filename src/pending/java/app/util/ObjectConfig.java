package app.util;

import bean.Converter;
import json.DefaultDeserializer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime. Enum members default to their DEFAULT_ constants; Class members default to
 * DefaultDeserializer, Converter or Void.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectConfig {
  Inclusion include() default Inclusion.DEFAULT_INCLUSION;

  Typing typing() default Typing.DEFAULT_TYPING;

  Class using() default DefaultDeserializer.class;

  Class converter() default Converter.class;

  Class keyUsing() default DefaultDeserializer.class;

  Class contentUsing() default DefaultDeserializer.class;

  Class contentConverter() default Converter.class;

  Class nullsUsing() default DefaultDeserializer.class;

  Class as() default Void.class;

  Class keyAs() default Void.class;

  Class contentAs() default Void.class;
}
