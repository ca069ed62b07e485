package ads.ima;

/**
 * What an in-stream ad reports to its listener while it is requested, served, shown and ended
 * (RequestEvent, ServeEvent, LoadedEvent, ImpressionEvent, CompletedEvent, ErrorEvent, ...).
 */
public abstract class InStreamAdState {
}
