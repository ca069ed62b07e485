package app.ads.logo;

import app.ads2.Ad2;

/**
 * The logo of a holder could not be shown (no image data, or the image failed to load).
 */
public final class LogoErrorEvent extends LogoEvent {
    public final LogoHolder holder;
    public final Ad2 ad;
    public final String msg;

    public LogoErrorEvent(LogoHolder holder, Ad2 ad) {
        this(holder, ad, "no logo image");
    }

    public LogoErrorEvent(LogoHolder holder, Ad2 ad, String msg) {
        this.holder = holder;
        this.ad = ad;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "LogoErrorEvent(msg=" + msg + ", ad=" + ad + ")";
    }
}
