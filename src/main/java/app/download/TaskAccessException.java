/*
 * A checked IllegalAccessException subtype that carries only a message.
 */
package app.download;

public final class TaskAccessException extends IllegalAccessException {
    public TaskAccessException(String message) {
        super(message);
    }
}
