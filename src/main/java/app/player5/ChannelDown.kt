/*
 * Steps to the previous entry in lineupList before the one matching the delay lineup's cdn,
 * wrapping around, and does nothing if no entry matches.
 */
package app.player5

import kotlinx.coroutines.delay

suspend fun channelDown(scope: ChannelPlayerView) {
    val index = scope.lineupList.find {
        scope.getDelayLineupOf()?.cdn == it.cdn
    }.let {
        if (it == null) -1 else scope.lineupList.indexOf(it)
    }

    if (index == -1) {
        return
    }

    // At index 0, getOrElse(-1) falls back to last(), so the first channel wraps to the final one.
    val newLineup = scope.lineupList.getOrElse(index - 1) {
        scope.lineupList.last()
    }

    scope.nowPlayingLineup = newLineup
    scope.setChannelSeekToPosition2(-1, "channelDown")

    scope.resetAdSchedule()
    scope.fetchNowAndNextSchedule(newLineup, null)
    delay(500)
    scope.setEpisodeSelectMode2("channelDown", false)
    scope.onChannelChange(newLineup)


}
