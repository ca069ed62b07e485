/*
 * Marker interface that adds no members to ChannelLineupUpdateContinuation; it only distinguishes
 * types.
 */
package app.meta;

public interface Declaration extends ChannelLineupUpdateContinuation {
}
