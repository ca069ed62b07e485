/*
 * Holds one shared constant, EMPTY, set to the empty string literal.
 */
package app.constants;

public final class Strings {
    public static final String EMPTY = "";
}
