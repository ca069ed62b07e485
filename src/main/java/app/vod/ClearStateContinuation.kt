/*
 * Hides the series view, then resets the layout state flow to ChannelLineupDefaults.
 */
package app.vod

import app.player.ChannelLineupDefaults

suspend fun VodFragment.clearState() {
    isSeriesVisible = false
    layoutStateFlow.emit(ChannelLineupDefaults)
}
