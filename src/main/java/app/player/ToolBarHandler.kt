// The player's top bar (layout_player_toolbar): back and menu buttons; the title shows in full screen.
package app.player

import android.view.View
import app.databinding.InfoBarTextBinding

class ToolBarHandler {
    lateinit var binding: InfoBarTextBinding
    var onBackClick: () -> Any? = {}
    var onMenuClick: () -> Any? = {}
    /** The cast (media route) button was tapped; its route chooser opens as well. */
    var onCastClick: () -> Any? = {}

    /** While casting, the cast button shows as selected. */
    var isCastConnected = false
        set(value) {
            field = value
            refresh()
        }

    var screenState: ScreenState = SmallScreenState
        set(value) {
            field = value
            refresh()
        }

    var contentState: ContentState = HorizontalContentState.INSTANCE
        set(value) {
            field = value
            refresh()
        }

    fun bind(binding: InfoBarTextBinding) {
        this.binding = binding
        binding.firstIcon.setOnClickListener { onBackClick() }
        binding.fifthIcon.setOnClickListener { onMenuClick() }
        binding.routeButton.setOnClickListener { onCastClick() }
        refresh()
    }

    private fun refresh() {
        if (!this::binding.isInitialized) return
        binding.titleText.visibility = if (screenState == FullScreenState) View.VISIBLE else View.GONE
        binding.routeButton.isSelected = isCastConnected
    }
}
