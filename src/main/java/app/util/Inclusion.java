/*
 * Five inclusion choices. DEFAULT_INCLUSION is the value that ObjectConfig.include falls back to.
 */
package app.util;

public enum Inclusion {
    ALWAYS,
    NON_NULL,
    NON_DEFAULT,
    NON_EMPTY,
    DEFAULT_INCLUSION;

    Inclusion() {
    }
}
