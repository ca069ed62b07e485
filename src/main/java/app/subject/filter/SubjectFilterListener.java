package app.subject.filter;

/**
 * Injector of the fragment of HiltFragmentBase: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface SubjectFilterListener {
}
