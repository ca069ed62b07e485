// The player page's playback facts: whether what plays is live.
package app.player

class PlayerStateHelper {
    @JvmField var STATE_IS_LIVE = false
}
