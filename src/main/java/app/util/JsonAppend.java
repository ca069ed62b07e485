/*
 * Runtime annotation listing Jackson attribute and property entries, both empty by default, plus a
 * prepend flag that defaults to false.
 */
package app.util;

import com.fasterxml.jackson.databind.annotation.JsonAppend.Attr;
import com.fasterxml.jackson.databind.annotation.JsonAppend.Prop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAppend {
  Attr[] attrs() default {};

  Prop[] props() default {};

  boolean prepend() default false;
}
