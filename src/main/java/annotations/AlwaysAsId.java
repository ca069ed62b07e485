/*
 * Runtime-visible annotation carrying one boolean, alwaysAsId, false by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlwaysAsId {
    boolean alwaysAsId() default false;
}
