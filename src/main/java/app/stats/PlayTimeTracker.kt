package app.stats

/**
 * Adds up how long content has really been watched, in milliseconds, from the content positions
 * the player reports. Only forward steps of up to [MAX_STEP_MS] count: a seek forward, a jump
 * back or a restart adds nothing. The players report positions about once a second, already
 * divided by the play speed.
 */
class PlayTimeTracker {
    /** The watched time so far, in milliseconds. */
    var playTime = 0L
        private set
    private var lastPosition = -1L

    fun track(position: Long) {
        val step = position - lastPosition
        if (lastPosition >= 0L && step in 1..MAX_STEP_MS) {
            playTime += step
        }
        lastPosition = position
    }

    companion object {
        const val MAX_STEP_MS = 5000L
    }
}
