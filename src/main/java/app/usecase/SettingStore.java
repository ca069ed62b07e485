package app.usecase;

/**
 * The settings side of the resolution use case: saves the user's chosen resolution label together
 * with its bandwidth.
 */
public interface SettingStore {
    void saveResolution(String resolution, int bandWidth);
}
