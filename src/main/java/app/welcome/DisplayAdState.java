/*
 * Welcome state that asks the screen to play one ad. WelcomeStateHandler reads its ad to set up
 * the player view, and equality and hashing depend only on that ad.
 */
package app.welcome;

import app.ads2.Ad2;
import app.reflect.JavaTypeUtils;

public final class DisplayAdState extends WelcomeState {
    public final Ad2 ad;

    public DisplayAdState(Ad2 ad) {
        this.ad = ad;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayAdState)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.ad, ((DisplayAdState) other).ad);
    }

    @Override
    public int hashCode() {
        return  ad.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayAd(adObj=" + ad  + ")";
    }
}
