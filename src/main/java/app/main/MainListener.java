package app.main;

/**
 * Injector of MainMenuFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface MainListener {
}
