// The player's side buttons (widget_ch_up_down_btn); they take no taps while vertical content plays.
package app.player

import app.databinding.ChannelBottomBarBinding

/**
 * contentState may be set before bind: its setter refreshes only once the binding exists, and bind
 * applies whatever state was set.
 */
class SideBarHandler {
    lateinit var binding: ChannelBottomBarBinding

    var contentState: ContentState = HorizontalContentState.INSTANCE
        set(value) {
            field = value
            if (this::binding.isInitialized) {
                refresh()
            }
        }

    fun bind(binding: ChannelBottomBarBinding) {
        this.binding = binding
        refresh()
    }

    private fun refresh() {
        // Both buttons are disabled for vertical content and enabled for any other ContentState.
        val enabled = contentState !is VerticalContentState
        binding.iconView.isEnabled = enabled
        binding.subtitleView.isEnabled = enabled
    }
}
