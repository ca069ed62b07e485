package ads.instream;

/**
 * The roll handler a LiAdsPlayerView drives its ad rolls with (RollAdManager).
 */
public interface RollAdCallback {
}
