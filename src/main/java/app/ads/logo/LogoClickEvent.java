package app.ads.logo;

import app.ads2.Ad2;

/**
 * The logo image was loaded and shown: the logo's impression.
 */
public final class LogoClickEvent extends LogoEvent {
    public final Ad2 ad;
    public final String url;

    public LogoClickEvent(Ad2 ad, String url) {
        this.ad = ad;
        this.url = url;
    }

    @Override
    public String toString() {
        return "LogoClickEvent(url=" + url + ", ad=" + ad + ")";
    }
}
