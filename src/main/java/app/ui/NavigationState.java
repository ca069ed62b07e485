/*
 * Three shared states that BackStackListener hands to fragments through onBackStackChanged2.
 */
package app.ui;

import app.ads.AdUtils;

public final class NavigationState extends AdUtils {
    public static final NavigationState BACKGROUND = new NavigationState();
    public static final NavigationState FOREGROUND = new NavigationState();
    public static final NavigationState INACTIVE = new NavigationState();
}
