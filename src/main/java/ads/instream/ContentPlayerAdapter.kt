package ads.instream

/**
 * A content player for LiAdsPlayerView: type 0 is a live channel's ChannelPlayerView, any other
 * type a VOD LayoutVodPlayer.
 */
class ContentPlayerAdapter(val type: Int, val playerView: Any) : IContentPlayer
