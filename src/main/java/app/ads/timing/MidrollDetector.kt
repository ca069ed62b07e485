package app.ads.timing

import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Decides when a midroll starts. Once the content played since the last midroll reaches
 * minInterval (NOT_SET: never), the next break point starts one: a VOD time code the playback reaches (or a seek
 * passes), or on a playout channel a MIDROLL slot of the schedule that is open now (timeOffset
 * seconds after its start, before its end). pendingReset stays set from the trigger until the
 * midroll has completed and the roll handler resets the counters.
 */
class MidrollDetector {
    @JvmField
    var playtimeTracker = PlaytimeTracker()
    var minInterval: Long = NOT_SET
        private set
    @JvmField
    var timeOffset: Int = 0
    @JvmField
    var pendingReset = false
    @JvmField
    var triggerMidRollSystemTimeMillis = 0L
    @JvmField
    var triggerMidRollScheduleEndSystemTimeMillis = 0L
    @JvmField
    val liadsScheduledTimeList = ArrayList<ScheduleInfo>()
    var midrollListener: (() -> Unit)? = null

    @JvmField
    val dateFormat: Format = SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN)
    @JvmField
    val timeFormat: Format = SimpleDateFormat("HH:mm:ss", Locale.TAIWAN).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val timeCodesMs = ArrayList<Long>()
    private var lastPosition = -1L

    fun setMinIntervalBySecond(seconds: Int) {
        minInterval = seconds * 1000L
    }

    fun setMidrollSchedule(list: List<ScheduleInfo>) {
        liadsScheduledTimeList.clear()
        liadsScheduledTimeList.addAll(list)
    }

    fun setMidrollTimeCodes(secondBaseTimeCodes: List<Int>) {
        timeCodesMs.clear()
        secondBaseTimeCodes.forEach { timeCodesMs.add(it * 1000L) }
        timeCodesMs.sort()
    }

    /** Forgets the time codes, the trigger and the play time counted so far. */
    fun reset() {
        timeCodesMs.clear()
        lastPosition = -1L
        pendingReset = false
        triggerMidRollSystemTimeMillis = 0L
        triggerMidRollScheduleEndSystemTimeMillis = 0L
        playtimeTracker = PlaytimeTracker()
    }

    fun onPlayerContentPositionChange(position: Long) {
        playtimeTracker.onPositionChange(position)
        val last = lastPosition
        lastPosition = position
        if (last >= 0 && timeCodesMs.any { it in (last + 1)..position }) {
            trigger(0L)
        } else {
            checkSchedule()
        }
    }

    /** A seek forward over a time code counts as reaching it. */
    fun onPlayerSeekTo(position: Long) {
        val last = lastPosition
        lastPosition = position
        if (last >= 0 && timeCodesMs.any { it in (last + 1)..position }) {
            trigger(0L)
        }
    }

    private fun checkSchedule() {
        if (liadsScheduledTimeList.isEmpty()) return
        val now = System.currentTimeMillis()
        val slot = liadsScheduledTimeList.firstOrNull {
            it.scheduleType == ScheduleType.MIDROLL && now > it.startTime + timeOffset * 1000L && now < it.endTime &&
                it.endTime != triggerMidRollScheduleEndSystemTimeMillis
        } ?: return
        trigger(slot.endTime)
    }

    private fun trigger(scheduleEnd: Long) {
        if (pendingReset || playtimeTracker.totalPlayTime < minInterval) return
        pendingReset = true
        triggerMidRollSystemTimeMillis = System.currentTimeMillis()
        triggerMidRollScheduleEndSystemTimeMillis = scheduleEnd
        midrollListener?.invoke()
    }

    companion object {
        const val NOT_SET = 99999999L
    }
}
