/*
 * Marker interface that adds no members to AllAdsCompletedEvent; it only distinguishes types.
 */
package app.meta;

public interface FunctionLike extends AllAdsCompletedEvent {
}
