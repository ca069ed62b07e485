// The names ChannelFragment gives the views of fragment_player, on the bindings' fields.
package app.channel

import app.databinding.AbstractDetailBinding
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
