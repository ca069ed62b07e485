package app.debug;

/**
 * Injector of DebugPanelFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface DebugObserver {
}
