/*
 * Effect that tells the welcome listener to close, carrying a click URI. WelcomeStateHandler sends
 * it on the closed state with the fragment's pageTitle, which the ad listener fills from the ad's
 * click-through.
 */
package app.welcome;

import app.reflect.JavaTypeUtils;

public final class CloseWelcomeEffect extends SimpleNameBase {
    public final String clickUri;

    public CloseWelcomeEffect(String clickUri) {
        this.clickUri = clickUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseWelcomeEffect)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.clickUri, ((CloseWelcomeEffect) other).clickUri);
    }

    @Override
    public int hashCode() {
        return clickUri.hashCode();
    }

    @Override
    public String toString() {
        return "WelcomeClose(clickUri=" + clickUri  + ")";
    }
}
