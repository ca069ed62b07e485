package app.topic;

/**
 * Injector of TopicSectionsFragment: the fragment component (AppDelegate) implements it, and the fragment's Hilt base casts its component to it.
 */
public interface TopicListener {
}
