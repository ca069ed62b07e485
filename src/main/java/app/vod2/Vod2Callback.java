package app.vod2;

/**
 * Injector of VodRelatedProgramsFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface Vod2Callback {
}
