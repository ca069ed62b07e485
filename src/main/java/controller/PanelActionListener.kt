// The VOD page's no-argument panel actions, the case fixed at construction: 1 the bottom bar's
// play/pause button, 2 a tap on the ad container (the ad's page opens, the player waits paused).
package controller

import app.vod.VodFragment

class PanelActionListener(@JvmField val fragment: VodFragment, @JvmField val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        val player = fragment.playerView
        when (caseIndex) {
            1 -> if (player.isPlayerPaused()) {
                player.resume()
                fragment.playerUiState.value = PlayerPlayingState
            } else {
                player.pause("play pause click")
                fragment.playerUiState.value = PlayerPausedState
            }
            2 -> player.pause("ad click")
            else -> throw IllegalArgumentException("panel action $caseIndex is not written yet")
        }
    }
}

typealias AdContainerListener = PanelActionListener
