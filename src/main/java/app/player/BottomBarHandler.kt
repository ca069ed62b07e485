// The player's bottom bar (layout_player_bottom_panel): play, previous/next, list, full screen,
// the quality label and the mute state.
package app.player

import android.view.View
import android.widget.TextView
import app.databinding.PlayerControlsBinding

class BottomBarHandler {
    lateinit var binding: PlayerControlsBinding
    var onPlayClick: () -> Any? = {}
    var onFullScreenClick: () -> Any? = {}
    var onListClick: () -> Any? = {}
    var onNextClick: () -> Any? = {}
    var onPreviousClick: () -> Any? = {}

    /** Whether the previous (left) and next (right) buttons show; refreshFunctionVisible applies them. */
    var isLeftFunctionVisible = true
    var isRightFunctionVisible = true

    /** While casting, the video plays on the cast device, so the full-screen button is hidden. */
    var isCastConnected = false
        set(value) {
            field = value
            if (this::binding.isInitialized) {
                binding.iconFooter.visibility = if (value) View.GONE else View.VISIBLE
            }
        }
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

    fun refreshFunctionVisible() {
        binding.iconLeft.visibility = if (isLeftFunctionVisible) View.VISIBLE else View.GONE
        binding.iconRight.visibility = if (isRightFunctionVisible) View.VISIBLE else View.GONE
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
        binding.volumeLabel.isSelected = muted
    }
}

/** The label of the quality (definition) now played. */
val PlayerControlsBinding.definitionText: TextView get() = captionView
