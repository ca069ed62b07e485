/*
 * Runtime annotation whose members each name a class. Deserializer members default to
 * JsonDeserializer.None or KeyDeserializer.None, converter members to Converter.None, and type
 * members to Void, so a member left unset can be recognised by those marker values.
 */
package app.util;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.util.Converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonSerialize {
  Class using() default JsonDeserializer.None.class;

  Class converter() default Converter.None.class;

  Class keyUsing() default KeyDeserializer.None.class;

  Class contentUsing() default JsonDeserializer.None.class;

  Class contentConverter() default Converter.None.class;

  Class as() default Void.class;

  Class keyAs() default Void.class;

  Class contentAs() default Void.class;

  Class builder() default Void.class;
}
