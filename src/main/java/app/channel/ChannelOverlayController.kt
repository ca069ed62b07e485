// The channel page's overlay over the player (layout_player_toolbar): the channel title, and its
// icons open the channel list and return to the previous channel; a tap on the title refreshes
// the lineup.
package app.channel

import android.widget.TextView
import app.databinding.InfoBarTextBinding

class ChannelOverlayController {
    lateinit var overlayBinding: InfoBarTextBinding
    var onChannelListClick: () -> Unit = {}
    var onRefreshClick: () -> Unit = {}
    var onReturnClick: () -> Unit = {}

    /** Immersive: the overlay lays out under the system bars instead of beside them. */
    var isImmersive = false
        set(value) {
            field = value
            overlayBinding.root.fitsSystemWindows = !value
        }

    fun bind(binding: InfoBarTextBinding) {
        overlayBinding = binding
        binding.secondIcon.setOnClickListener { onChannelListClick() }
        binding.fourthIcon.setOnClickListener { onReturnClick() }
        binding.titleText.setOnClickListener { onRefreshClick() }
    }
}

val InfoBarTextBinding.channelTitle: TextView get() = titleText
