package app.util;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.util.Converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime. Enum members default to their DEFAULT_ constants; Class members default to
 * JsonSerializer.None, Converter.None or Void.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectConfig {
  Inclusion include() default Inclusion.DEFAULT_INCLUSION;

  Typing typing() default Typing.DEFAULT_TYPING;

  Class using() default JsonSerializer.None.class;

  Class converter() default Converter.None.class;

  Class keyUsing() default JsonSerializer.None.class;

  Class contentUsing() default JsonSerializer.None.class;

  Class contentConverter() default Converter.None.class;

  Class nullsUsing() default JsonSerializer.None.class;

  Class as() default Void.class;

  Class keyAs() default Void.class;

  Class contentAs() default Void.class;
}
