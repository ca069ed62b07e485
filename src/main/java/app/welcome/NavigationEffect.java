/*
 * Two shared navigation effects; WelcomeStateHandler sends completedEffect when the welcome state
 * becomes ready.
 */
package app.welcome;

public final class NavigationEffect extends SimpleNameBase {

    public static final NavigationEffect completedEffect = new NavigationEffect();
    public static final NavigationEffect cancelledEffect = new NavigationEffect();
}
