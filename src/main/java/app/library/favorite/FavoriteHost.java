package app.library.favorite;

/**
 * Injector of FavoriteChannelFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface FavoriteHost {
}
