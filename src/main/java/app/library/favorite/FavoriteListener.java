package app.library.favorite;

/**
 * Injector of FavoriteFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface FavoriteListener {
}
