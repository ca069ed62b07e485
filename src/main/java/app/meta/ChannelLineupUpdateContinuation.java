package app.meta;

/**
 * Base marker of the declaration interfaces here; declares nothing itself.
 */
public interface ChannelLineupUpdateContinuation {
}
