package app.ads.logo;

import app.ads2.Ad2;

/**
 * The logo was clicked (its click-through is handed to the view's logo click listener).
 */
public final class LogoShowEvent extends LogoEvent {
    public final Ad2 ad;
    public final String url;

    public LogoShowEvent(Ad2 ad, String url) {
        this.ad = ad;
        this.url = url;
    }

    @Override
    public String toString() {
        return "LogoShowEvent(url=" + url + ", ad=" + ad + ")";
    }
}
