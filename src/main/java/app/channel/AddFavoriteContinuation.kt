/*
 * Sends SeriesContent through the fragment's ad event flow from a suspending context.
 */
package app.channel

import app.player.SeriesContent

suspend fun ChannelFragment.addFavoriteContinuation() {
        adEventFlow.emit(SeriesContent)
    }
