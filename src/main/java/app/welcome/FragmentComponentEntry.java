package app.welcome;

/**
 * Injector of WelcomeFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface FragmentComponentEntry {
}
