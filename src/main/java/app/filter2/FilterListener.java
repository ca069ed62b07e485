package app.filter2;

/**
 * Injector of FilterTabPagerFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface FilterListener {
}
