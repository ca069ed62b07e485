/*
 * Turns a playlist URL into a play request. The playlist is parsed on the use case's dispatcher, a
 * stream resolution is chosen, and a VideoData is handed to the player's state machine and URL
 * listener. Each failure returns before any state change or callback: a null or empty playlist
 * reports 5015, and a missing resolution or missing lineup reports 5014.
 */
package app.player5

import app.usecase.M3u8ResolutionUseCase
import app.video3.VideoData
import com.normedex.lib.utils.Log
import launcher.CoroutineLauncher

internal suspend fun playVideoCoroutine(
    player: ChannelPlayerView,
    url: String, seekPosition: Long
) {
    val m3U8Parser = player.getM3U8UseCaseOf() as M3u8ResolutionUseCase
    // the playlist is parsed on the use case's own dispatcher
    val playlist: ArrayList<String>? = CoroutineLauncher.runOn(
        { m3U8Parser.parsePlaylist(url) },
        m3U8Parser.dispatcher
    )
    val playlistResult = playlist
    if (playlistResult == null || playlistResult.isEmpty()) {
        Log.c("ChannelPlayerView", "playVideo , M3U8Parser exception")
        player.callbackErrorWithCode<Any>(
            5015,
            false
        )
        return
    }

    // This is reached only after a non-empty playlist has been parsed. A null result stops
    // playback with 5014.
    val streamInfo = m3U8Parser.selectResolution()
    if (streamInfo == null) {
        Log.c("ChannelPlayerView", "playVideo , loadServiceUrlDTO not null, but getUserLastResolution error")
        player.callbackErrorWithCode<Any>(
            5014,
            false
        )
        return
    }

    val nowPlayingLineupDTO = player.nowPlayingLineup
    if (nowPlayingLineupDTO == null) {
        Log.c("ChannelPlayerView", "playVideo , loadServiceUrlDTO not null, but nowPlayingLineupDTO is null")
        player.callbackErrorWithCode<Any>(
            5014,
            false
        )
        return
    }

    val seekPositionTemp = player.sleepingSeekPosition
    // A positive sleeping seek position overrides the requested one. For example, sleeping 5000
    // with a requested 0 plays from 5000, while a sleeping value of 0 or -1 keeps the requested
    // position.
    val finalPosition = if (seekPositionTemp > 0) {
        Log.e("ChannelPlayerView", "sleepingEvent playVideo replace seekTo = $seekPositionTemp")
        player.sleepingSeekPosition
    } else {
        seekPosition
    }

    val videoData =
        VideoData(streamInfo.url, finalPosition, streamInfo)
    // The sleeping position is reset to -1 after it is read, so the override applies to one play
    // only.
    player.sleepingSeekPosition = -1L
    // Both callbacks are optional and skipped when null. The state change comes before
    // onVideoUrlSet, which receives the same VideoData.
    player.playlistUrlsCallback?.invoke(playlistResult)
    player.loadingCallback?.invoke(true)
    player.changeState(PlayVideoEvent(videoData))

    player.onVideoUrlSet(videoData)
}
