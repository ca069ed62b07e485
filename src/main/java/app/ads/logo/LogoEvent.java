package app.ads.logo;

/**
 * What a logo ad in a corner of LiAdsLogoView reports to the logo event listener.
 */
public abstract class LogoEvent {
}
