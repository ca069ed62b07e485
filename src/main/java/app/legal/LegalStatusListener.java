package app.legal;

/**
 * Injector of DisplaySettingsFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface LegalStatusListener {
}
