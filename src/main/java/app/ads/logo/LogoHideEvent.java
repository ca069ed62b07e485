package app.ads.logo;

import app.ads2.Ad2;

/**
 * The logo was taken down because it had been shown for its duration (durationLimit, in s).
 */
public final class LogoHideEvent extends LogoEvent {
    public final Ad2 ad;
    public final int durationLimit;

    public LogoHideEvent(Ad2 ad, int durationLimit) {
        this.ad = ad;
        this.durationLimit = durationLimit;
    }

    @Override
    public String toString() {
        return "LogoHideEvent(durationLimit=" + durationLimit + ", ad=" + ad + ")";
    }
}
