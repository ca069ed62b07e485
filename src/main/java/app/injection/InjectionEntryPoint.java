package app.injection;

/**
 * Entry point on the activity component (FeatureFlagProvider) through which an activity reaches the view-model factory flags.
 */
public interface InjectionEntryPoint {
}
