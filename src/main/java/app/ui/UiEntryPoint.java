package app.ui;

/**
 * Injector of BaseActivity: the activity component (FeatureFlagProvider) implements it.
 */
public interface UiEntryPoint {
}
