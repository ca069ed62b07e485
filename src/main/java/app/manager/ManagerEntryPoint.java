package app.manager;

/**
 * Entry point on the activity component (FeatureFlagProvider).
 */
public interface ManagerEntryPoint {
}
