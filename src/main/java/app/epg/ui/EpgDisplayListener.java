package app.epg.ui;

/**
 * Injector of ChannelDescFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface EpgDisplayListener {
}
