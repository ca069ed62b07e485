package app.library.favorite;

/**
 * Injector of a favourites fragment: the fragment component (AppDelegate) implements it.
 */
public interface FavoriteObserver {
}
