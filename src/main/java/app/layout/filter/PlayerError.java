/*
 * Base for player errors, holding the readable message that subclasses pass up from their
 * constructors.
 */
package app.layout.filter;

public abstract class PlayerError {
    public final String message;

    public PlayerError(String message) {
        this.message = message;
    }
}
