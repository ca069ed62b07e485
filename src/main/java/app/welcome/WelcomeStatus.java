/*
 * Five shared marker states with no data. WelcomeStateHandler matches them by equality to pick
 * navigation, closing or no action.
 */
package app.welcome;

public final class WelcomeStatus extends WelcomeState {
    public static final WelcomeStatus idle = new WelcomeStatus();
    public static final WelcomeStatus ready = new WelcomeStatus();
    public static final WelcomeStatus loading = new WelcomeStatus();
    public static final WelcomeStatus dismissed = new WelcomeStatus();
    public static final WelcomeStatus closed = new WelcomeStatus();
}
