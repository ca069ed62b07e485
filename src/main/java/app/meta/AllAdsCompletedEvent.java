package app.meta;

/**
 * Base marker of the member interfaces here (constructor, function, property, typed); declares
 * nothing itself.
 */
public interface AllAdsCompletedEvent {
}
