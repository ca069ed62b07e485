// The player's bottom bar (layout_player_bottom_panel): play, previous/next, list, full screen,
// the quality label and the mute state.
package app.player

import android.widget.TextView
import app.databinding.PlayerControlsBinding

class BottomBarHandler {
    lateinit var binding: PlayerControlsBinding
    var onPlayClick: () -> Unit = {}
    var onFullScreenClick: () -> Unit = {}
    var onListClick: () -> Unit = {}
    var onNextClick: () -> Unit = {}
    var onPreviousClick: () -> Unit = {}
    var isMuted = false
        private set

    var screenState: ScreenState = SmallScreenState
        set(value) {
            field = value
            if (this::binding.isInitialized) {
                binding.iconFooter.isSelected = value == FullScreenState
            }
        }

    var contentState: ContentState = HorizontalContentState.INSTANCE

    fun bind(binding: PlayerControlsBinding) {
        this.binding = binding
        binding.iconCenter.setOnClickListener { onPlayClick() }
        binding.iconLeft.setOnClickListener { onPreviousClick() }
        binding.iconRight.setOnClickListener { onNextClick() }
        binding.iconProgress.setOnClickListener { onListClick() }
        binding.iconFooter.setOnClickListener { onFullScreenClick() }
        binding.iconFooter.isSelected = screenState == FullScreenState
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
        binding.volumeLabel.isSelected = muted
    }
}

/** The label of the quality (definition) now played. */
val PlayerControlsBinding.definitionText: TextView get() = captionView
