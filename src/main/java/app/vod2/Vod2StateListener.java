package app.vod2;

/**
 * Injector of VodTrailerFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface Vod2StateListener {
}
