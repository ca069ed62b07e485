package app.viewmodel;

/**
 * Entry point on the fragment component (AppDelegate) through which a fragment reaches the view-model factory flags.
 */
public interface ViewModelFactoryEntry {
}
