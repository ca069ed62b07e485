package app.ads.banner;

/**
 * What a banner ad (the pause banner) reports: impression, click, click beside it, errors.
 */
public abstract class BannerEvent {
}
