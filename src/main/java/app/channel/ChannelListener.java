package app.channel;

/**
 * Injector of ChannelFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface ChannelListener {
}
