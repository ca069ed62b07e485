package events

/**
 * Receives the app's events.
 */
interface EventSink
