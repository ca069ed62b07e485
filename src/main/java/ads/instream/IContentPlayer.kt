package ads.instream

/**
 * The content player whose playback a LiAdsPlayerView follows for its ad timing (setIContentPlayer).
 */
interface IContentPlayer
