package playback

/**
 * The playback controls an ad view's gestures reach (SwitchingPlayerAdapter passes them on).
 */
abstract class PlayerAdapter {
    abstract fun setPlayWhenReady(playWhenReady: Boolean)
    abstract fun setVolume(leftVolume: Float, rightVolume: Float)
    abstract fun setRepeatMode(repeatMode: Int)
    abstract fun setShuffleMode(shuffleMode: Int)
}
