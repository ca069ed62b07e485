package app.push2;

/**
 * The queue of push events the welcome page's view model holds for its lifetime; the view model
 * only creates it, nothing is queued on it yet.
 */
public final class EventQueue {
}
