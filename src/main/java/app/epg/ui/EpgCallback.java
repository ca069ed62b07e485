package app.epg.ui;

/**
 * Injector of ChannelScheduleFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface EpgCallback {
}
