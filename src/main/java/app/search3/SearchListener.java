package app.search3;

/**
 * Injector of SearchFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface SearchListener {
}
