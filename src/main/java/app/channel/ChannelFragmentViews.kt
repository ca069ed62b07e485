// The names ChannelFragment gives the views of fragment_player, on the bindings' fields.
package app.channel

import android.content.res.Configuration
import android.view.View
import app.databinding.AbstractDetailBinding
import app.player.BottomBarHandler
import app.player.BottomSheetHelper
import app.player.bottomBar
import app.player.gestureLayer
import com.google.android.material.appbar.AppBarLayout
import com.normedex.tyt.mobile.ui.layout.LayoutBottomSheet
import app.databinding.FragmentBinding
import app.databinding.InfoBarTextBinding
import app.databinding.PlayerControlsBinding
import com.normedex.lib.liads.AcsBannerView

val FragmentBinding.adsContainerLayout: AcsBannerView get() = adBanner

// the channel player view goes in the player's container
val FragmentBinding.player get() = playerContainer

// layout_player_bottom_panel: the bar under the player while the sheet is hidden
val FragmentBinding.bottomNavigation: PlayerControlsBinding get() = clickSeekPanel

// layout_player_toolbar: its first icon is the back button
val FragmentBinding.toolbar: InfoBarTextBinding get() = rightPanel
val InfoBarTextBinding.backButton get() = firstIcon

// widget_player_info_bar: the channel and schedule titles over the player, the previous-channel
// and lineup buttons at its ends
val FragmentBinding.topSplitRoot: AbstractDetailBinding get() = feedbackPanel
val AbstractDetailBinding.channelTitle get() = titleView
val AbstractDetailBinding.scheduleTitle get() = subtitleView
val AbstractDetailBinding.topSplitPlayerContainer get() = infoBar
val AbstractDetailBinding.startButton get() = leadingIcon
val AbstractDetailBinding.endButton get() = trailingIcon

// layout_player_bottom_panel on the channel page: return (left), lineup (list), favourite (right)
val ChannelFragment.playerControls get() = bottomBarHandler
val FragmentBinding.playerBar get() = bottomBar
val PlayerControlsBinding.favoriteIcon get() = iconRight
var BottomBarHandler.onReturnClick get() = onPreviousClick; set(value) { onPreviousClick = value }
var BottomBarHandler.onLineupClick get() = onListClick; set(value) { onListClick = value }
var BottomBarHandler.onFavoriteClick get() = onNextClick; set(value) { onNextClick = value }
// the toolbar's favourite icon
val FragmentBinding.infoBar get() = toolbar
val InfoBarTextBinding.favoriteIcon get() = thirdIcon

// the bottom sheet holds the channel list and the schedules (layout_bottom_sheet)
val ChannelFragment.lineupPanel get() = bottomSheetHelper
val ChannelFragment.bottomSheet get() = bottomSheetHelper
val FragmentBinding.contentHolder get() = bottomSheet
fun BottomSheetHelper.setContentView(view: View) = (sheet as LayoutBottomSheet).setContentView(view)

// the collapsing app bar holds the player
// (the phone's fragment_player has none: the binding holds null there)
val ChannelFragment.playerPanel: AppBarLayout? get() = binding.appBarLayout
fun AppBarLayout?.expand() { this?.setExpanded(true) }
fun AppBarLayout?.collapse() { this?.setExpanded(false) }

// the bottom navigation's scroll container
val PlayerControlsBinding.scrollContainer get() = controlsLayout

// layout_fake_dialog keeps touches from the player while an ad shows
val ChannelFragment.adAnchor get() = binding.gestureLayer

// the screen state comes with the turn: where the screen has that orientation already it is set, else the turn is asked
fun ChannelFragment.setFullScreenMode(full: Boolean) = resources.configuration.orientation.let {
    if (full) requestLandscape(it == Configuration.ORIENTATION_LANDSCAPE) else requestSmallScreen(it == Configuration.ORIENTATION_PORTRAIT)
}
