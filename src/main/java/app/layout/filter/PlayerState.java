package app.layout.filter;

/**
 * A state of the VOD player layout: one of the LoadState steps, or an ErrorState with its error.
 */
public abstract class PlayerState {
}
