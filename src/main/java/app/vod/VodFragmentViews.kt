// The names VodFragment gives the views of fragment_player, the player screen's panels, its sleep
// timer and ad-log reporters, on what PlayerFragment and the bindings have.
package app.vod

import android.view.View
import app.databinding.AbstractDetailBinding
import app.databinding.AbstractEditRowBinding
import app.databinding.ChannelItemBinding
import app.databinding.FragmentBinding
import app.databinding.InfoBarTextBinding
import app.databinding.PlayerControlBinding
import app.databinding.PlayerControlsBinding
import app.databinding.VodSeriesBinding2
import app.player.ContainerPanel
import app.player.FirebaseBannerReporter
import app.player.PlayerFragment
import app.player.ToolBarHandler
import app.player.BottomBarHandler
import app.player.bottomBar
import app.player.floatingWindow
import app.player.lockPanel
import app.player.popupPanel
import app.player.toolBar
import app.tv.util.SleepTimer

// layout_player_toolbar: the top bar over the player
val FragmentBinding.layoutTopBar: InfoBarTextBinding get() = toolBar
val InfoBarTextBinding.topBarContainer get() = rootLayout
val InfoBarTextBinding.textTitle get() = titleText
val InfoBarTextBinding.textSubTitle get() = secondText
val InfoBarTextBinding.layoutEpisodeInfo get() = buttonLayout
val InfoBarTextBinding.buttonEpisodes get() = secondIcon
val InfoBarTextBinding.buttonMore get() = fifthIcon
val InfoBarTextBinding.mediaRouteButton get() = routeButton
val PlayerFragment.topPanel get() = toolBarHandler
var ToolBarHandler.onMoreClick get() = onMenuClick; set(value) { onMenuClick = value }

// layout_player_bottom_panel: the bottom bar; previous (left) and next (right) are its functions
val FragmentBinding.layoutBottomBar: PlayerControlsBinding get() = bottomBar
val PlayerControlsBinding.bottomBarContainer get() = controlsLayout
val PlayerControlsBinding.textPosition get() = elapsedView
val PlayerControlsBinding.textDuration get() = durationLabel
val PlayerControlsBinding.textSpeed get() = secondaryLabel
val PlayerFragment.bottomPanel get() = bottomBarHandler
var BottomBarHandler.onPlayPauseListener get() = onPlayClick; set(value) { onPlayClick = value }

// the play-next panel covers the player at the end
val FragmentBinding.layoutPlayEnd get() = playNextPanel

// layout_fake_dialog: the error dialog over the page (the R18 gate uses it too)
val FragmentBinding.layoutErrorDialog: AbstractEditRowBinding get() = infoBarBinding
val AbstractEditRowBinding.textTitle get() = titleView
val AbstractEditRowBinding.textMessage get() = subtitleView
val AbstractEditRowBinding.buttonConfirm get() = valueView
val AbstractEditRowBinding.buttonCancel get() = countView
val AbstractEditRowBinding.dialogRoot get() = container

// layout_player_full_screen_vod_series: the episode panel over the player in full screen
val FragmentBinding.layoutEpisodePanel: VodSeriesBinding2 get() = floatingWindow
val VodSeriesBinding2.panelContainer get() = rootLayout
val VodSeriesBinding2.layoutVodSeries get() = vodSeriesPanel
val VodSeriesBinding2.buttonClose get() = imageView

// layout_player_feedback: the seek time and direction while swiping over the player
val FragmentBinding.layoutSeekHint: ChannelItemBinding get() = lockPanel
val ChannelItemBinding.textSeekTime get() = labelView
val ChannelItemBinding.imageSeekDirection get() = iconView
val PlayerFragment.seekHintPanel get() = lockPanelAnimator

// widget_player_info_bar: the page's header with back and share
val FragmentBinding.layoutHeader: AbstractDetailBinding get() = feedbackPanel
val AbstractDetailBinding.buttonBack get() = leadingIcon
val AbstractDetailBinding.buttonShare get() = labelCountView

// the one bottom progress bar serves both orientations
val FragmentBinding.progressBarBottom: View get() = progressBar
val FragmentBinding.progressBarBottomLandscape: View get() = progressBar

// the app bar's scrolling child
val FragmentBinding.appBarContent: View get() = collapsingToolbar

// layout_player_right_panel: the setting, speed and aspect-ratio menus and the episode sheet all
// show in the one popup panel
val FragmentBinding.layoutSideSheet: PlayerControlBinding get() = popupPanel
val PlayerControlBinding.sheetContainer get() = a
val PlayerFragment.sideSheet get() = snackbarHelper
val PlayerFragment.settingPanel get() = popupPanelAnimator
val PlayerFragment.speedPanel get() = popupPanelAnimator
val PlayerFragment.aspectPanel get() = popupPanelAnimator
val PlayerFragment.sheetPanel get() = popupPanelAnimator
fun ContainerPanel.setContentView(view: View?) = setContent(view)
fun ContainerPanel.setTitleVisible(visible: Boolean) {
    binding.e.visibility = if (visible) View.VISIBLE else View.GONE
}
fun ContainerPanel.setHeaderVisible(visible: Boolean) = setCloseButtonVisible(visible)

// the sleep timer (LiTVSleepUtils) under the names the page calls
fun SleepTimer.start() = reset()
fun SleepTimer.cancel() = stop()
fun SleepTimer.setSleepTime(timeMillis: Long) = setTimeLimit(timeMillis)
var SleepTimer.onSleepListener get() = onTimeUp; set(value) { onTimeUp = value }
val SleepTimer.isSleeping get() = isOnLimit

// the ad-log reporters; on destroy the page drops the Firebase reporter's context and config
fun PlayerFragment.playerEventListener() = firebaseBridge
fun PlayerFragment.comScoreTracker() = comScoreHelper
var FirebaseBannerReporter.listener get() = context; set(value) { context = value }
var FirebaseBannerReporter.callback get() = config; set(value) { config = value }
