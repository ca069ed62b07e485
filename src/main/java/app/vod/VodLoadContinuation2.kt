/*
 * Loads a program into the VOD page: initialises content from its ids (null becomes empty), then
 * in order resets layout state, refreshes the bottom panel, checks the bookmark, marks playback
 * completed and emits favorites.
 */
package app.vod

import app.analytics.CompletedState
import app.player.ChannelLineupDefaults
import mobile.MobileProgramInfo

suspend fun VodFragment.loadVod(programInfo: MobileProgramInfo) {
    val sid = programInfo.seriesId ?: ""
    initContent(
        seriesId = sid,
        seasonId = programInfo.seasonId ?: "",
        episodeId = programInfo.episodeId ?: "",
        false
    )
    layoutStateFlow.emit(ChannelLineupDefaults)
    VodFragment.refreshBottomPanelUI(this)
    viewModel.checkBookmark(programInfo)
    playbackState = CompletedState.COMPLETED
    viewModel.emitFavorites()
}
