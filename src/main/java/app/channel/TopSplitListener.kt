package app.channel

import android.view.View
import androidx.databinding.ViewDataBinding
import app.player.InfoBarMode
import app.player.PlayerLockState
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The channel page's split of the player on top and the bottom sheet below: the bottom navigation
 * shows while the sheet is hidden, the player unlocked and the info bar in its normal mode; a click
 * on the navigation goes to onItemClick.
 */
class TopSplitListener : BottomSheetBehavior.BottomSheetCallback() {
    var lockState: PlayerLockState = PlayerLockState.Unlocked
    var mode: InfoBarMode = InfoBarMode.Normal
    var onItemClick: ((View) -> Unit)? = null
    private var bottomNav: View? = null

    fun bindBottomNav(navigation: ViewDataBinding) {
        val view = navigation.root
        bottomNav = view
        view.setOnClickListener { v -> onItemClick?.invoke(v) }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val shown = newState == BottomSheetBehavior.STATE_HIDDEN &&
            lockState is PlayerLockState.Unlocked && mode == InfoBarMode.Normal
        bottomNav?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
