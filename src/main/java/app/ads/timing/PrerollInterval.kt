package app.ads.timing

/**
 * Preroll min_interval: a preroll is skipped while the content played since the last preroll is
 * within prerollIntervalMs (-1 when not set).
 */
class PrerollInterval {
    /** Before the first preroll nothing was played since one, so none is skipped until then. */
    @JvmField
    var playtimeTracker = PlaytimeTracker(Long.MAX_VALUE / 2)
    var prerollIntervalMs: Long = -1L
        private set

    fun setPrerollInterval(seconds: Int) {
        prerollIntervalMs = if (seconds > 0) seconds * 1000L else -1L
    }

    fun onContentPositionChange(position: Long) {
        playtimeTracker.onPositionChange(position)
    }
}
