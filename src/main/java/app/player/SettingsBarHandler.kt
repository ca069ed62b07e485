// The player's info bar (widget_player_info_bar) with the settings button; its row shows in full screen.
package app.player

import android.view.View
import app.databinding.AbstractDetailBinding

class SettingsBarHandler {
    lateinit var binding: AbstractDetailBinding
    var onSettingClick: () -> Unit = {}

    var screenState: ScreenState = SmallScreenState
        set(value) {
            field = value
            if (this::binding.isInitialized) {
                binding.infoBar.visibility = if (value == FullScreenState) View.VISIBLE else View.GONE
            }
        }

    var contentState: ContentState = HorizontalContentState.INSTANCE

    fun bind(binding: AbstractDetailBinding) {
        this.binding = binding
        binding.infoBar.visibility = if (screenState == FullScreenState) View.VISIBLE else View.GONE
        binding.trailingIcon.setOnClickListener { onSettingClick() }
    }

    /** Stops the bar's running animation when the screen stops. */
    fun stop() {
        if (this::binding.isInitialized) {
            binding.root.animate().cancel()
        }
    }
}
