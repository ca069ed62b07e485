package app.epg.ui;

/**
 * Injector of ChannelLineupFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface EpgListener {
}
