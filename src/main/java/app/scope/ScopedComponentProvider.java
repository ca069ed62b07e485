package app.scope;

/**
 * Entry point on the activity component (FeatureFlagProvider): builds a new fragment component
 * on it.
 */
public interface ScopedComponentProvider {
    Object fragmentComponent();
}
