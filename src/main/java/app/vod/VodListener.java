package app.vod;

/**
 * Injector of VodFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface VodListener {
}
