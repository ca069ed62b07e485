package app.ads.timing

/**
 * Adds up how long content has played, from the player's position updates. A jump backwards or
 * of more than MAX_STEP_MS is a seek and adds nothing.
 */
class PlaytimeTracker(start: Long = 0L) {
    var totalPlayTime: Long = start
        private set
    private var lastPosition: Long = -1L

    fun onPositionChange(position: Long) {
        val step = position - lastPosition
        if (lastPosition >= 0 && step in 1..MAX_STEP_MS) {
            totalPlayTime += step
        }
        lastPosition = position
    }

    companion object {
        const val MAX_STEP_MS = 5000L
    }
}
