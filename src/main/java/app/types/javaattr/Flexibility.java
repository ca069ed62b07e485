/*
 * Three flexibility kinds whose ordinals TypeProjectionFactory branches on, so order matters.
 */
package app.types.javaattr;

public enum Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
