package app.lifecycle;

/**
 * Entry point on the singleton component (AppModule): builds a new activity-retained component
 * on it.
 */
public interface SingletonComponentEntry {
    Object retainedComponent();
}
