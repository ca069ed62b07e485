package app.welcome;

/**
 * The welcome page's host (MainActivity): told when config is ready, when the page closes and of
 * errors.
 */
public interface ChannelViewModelStore {
    void onStateChange(SimpleNameBase state);
}
