package app.functions;

import java.io.Serializable;

import kotlin.jvm.functions.Function5;

/**
 * Five-argument function whose first four arguments are Serializable values: Kotlin's Function5.
 */
public interface FiveArgFunction extends Function5<Serializable, Serializable, Serializable, Serializable, Object, Object> {
}
