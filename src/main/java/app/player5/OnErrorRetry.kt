/*
 * Handles a playback error for ChannelPlayerView and then retries the same channel. It turns the
 * what/extra codes into a log label and saves the playback position for non-live content. It then
 * counts the retry, shows the progress bar and notifies the internal error-retry listener. After a
 * one-second suspend, it reloads the same lineup and schedule through changeChannelWithSchedule.
 */
package app.player5

import android.view.View
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import kotlinx.coroutines.delay

internal suspend fun ChannelPlayerView.onErrorRetry(
    what: Int,
    extra: Int,
    lineup: EpgLineupDTO,
    schedule: EpgScheduleDTO?
) {
    // Unmatched codes get the generic MediaError label, and every label carries both numbers:
    // what=-1004, extra=5 gives "MEDIA_ERROR_IO (-1004, 5)".
    val errorMsg: String = when (what) {
        -1010 -> {
            //MediaPlayer.MEDIA_ERROR_UNSUPPORTED
            "MEDIA_ERROR_UNSUPPORTED ($what, $extra)"
        }

        -1007 -> {
            //MediaPlayer.MEDIA_ERROR_MALFORMED
            "MEDIA_ERROR_MALFORMED ($what, $extra)"
        }

        -1004 -> {
            //MediaPlayer.MEDIA_ERROR_IO
            "MEDIA_ERROR_IO ($what, $extra)"
        }

        -110 -> {
            //MediaPlayer.MEDIA_ERROR_TIMED_OUT
            "MEDIA_ERROR_TIMED_OUT ($what, $extra)"
        }

        1 -> {
            //MediaPlayer.MEDIA_ERROR_UNKNOWN
            "MEDIA_ERROR_UNKNOWN ($what, $extra)"
        }

        100 -> {
            // MediaPlayer.MEDIA_ERROR_SERVER_DIED
            "MEDIA_ERROR_SERVER_DIED ($what, $extra)"
        }

        200 -> {
            //MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK
            "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ($what, $extra)"
        }

        else -> {
            "MediaError ($what, $extra)"
        }
    }

    val entryId = lineup.contentType
    // Only an explicit false from isLive saves the position, so live streams restart without a
    // stored seek point.
    if ((channelDataManager as TytChannelData).epgRuleUtils.isLive(entryId) == false) {
        val seekPos = playerView.currentPosition2
        setChannelSeekToPosition2(seekPos, "onError($what, $extra)")
    }
    // The counter is raised before logging, so the log shows the count including this attempt.
    errorRetryCount++
    if (delayProgressBar.visibility != View.VISIBLE)
        delayProgressBar.setVisibleWithoutDelay(true)

    Log.error("ChannelPlayerView", "onErrorRetry($errorRetryCount) errorMsg : $errorMsg")
    onInternalErrorRetryListener?.invoke(5018, errorMsg)
    // The pause spaces out reloads when errors repeat back to back.
    delay(1000)
    changeChannelWithSchedule(lineup, schedule)
}
