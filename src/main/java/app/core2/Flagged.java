/*
 * Lets a type report an int flag value and whether that flag is currently set.
 */
package app.core2;

public interface Flagged {
    int getFlagValue();

    boolean isFlagSet();
}
