/*
 * Runtime annotation naming a build method and a setter prefix, which default to "build" and
 * "with".
 */
package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig {

    String buildMethodName() default "build";


    String withPrefix() default "with";
}
