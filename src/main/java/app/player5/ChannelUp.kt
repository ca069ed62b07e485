/*
 * Steps to the next entry in lineupList after the one matching the delay lineup's cdn, wrapping at
 * the end; nothing happens if no entry matches.
 */
package app.player5

import kotlinx.coroutines.delay

suspend fun channelUp(scope: ChannelPlayerView) {
    val index = scope.lineupList.find {
        scope.getDelayLineupOf()?.cdn == it.cdn
    }.let {
        if (it == null) -1 else scope.lineupList.indexOf(it)
    }

    if (index == -1) {
        return
    }

    // With 5 entries and index 4, getOrElse(5) falls back to first(), giving index 0.
    val newLineup = scope.lineupList.getOrElse(index + 1) {
        scope.lineupList.first()
    }
    scope.setChannelSeekToPosition2(-1, "channelUp")
    scope.nowPlayingLineup = newLineup
    scope.resetAdSchedule()


    scope.fetchNowAndNextSchedule(newLineup, null)
    delay(500)
    scope.setEpisodeSelectMode2("channelUp", false)
    scope.onChannelChange(newLineup)
}
