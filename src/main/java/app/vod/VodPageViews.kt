// The names the VOD page's helpers give the views of fragment_player and the programme's fields,
// and the small page actions they call, on what the page has.
package app.vod

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.AbstractDetailBinding
import app.databinding.FragmentBinding
import app.databinding.InfoBarTextBinding
import ads.instream.ContentPlayerEvent
import app.epg.schedule.SearchResultGridAdapter
import app.layout.filter.LayoutVodPlayer
import app.player.CenterPanel
import app.player.ComScoreTracker
import app.player.PlayerFragment
import callback.AdCallback
import com.bumptech.glide.e_2
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import content.ContentInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import mobile.MobileProgramInfo

// Over the player: the taken-down layout, the expiry notice and the not-playable note.
val FragmentBinding.unavailableLayout: View get() = progressLayout
val FragmentBinding.expireNoticeTextView get() = titleLabel
val FragmentBinding.playStatusTextView get() = subtitleLabel

// The favourite buttons: on the player's top bar (layout_player_toolbar) and at the end of the
// programme's info bar (widget_player_info_bar).
val FragmentBinding.playerControl: InfoBarTextBinding get() = rightPanel
val InfoBarTextBinding.favoriteIcon get() = fourthIcon
val FragmentBinding.infoHeader: AbstractDetailBinding get() = feedbackPanel
val AbstractDetailBinding.favoriteButton get() = trailingIcon

/** The programme's notice line under its info (the server's warning text). */
val MobileProgramInfo.licenseContent: String? get() = warning

val PlayerFragment.playerOptionHelper get() = playerOptionHelperLazy.value
val PlayerFragment.playerStateHelper get() = playerStateHelperLazy.value

/** A new programme: the next/previous buttons and the favourite icons follow it. */
fun VodFragment.onProgramInfoChanged() {
    VodFragment.refreshBottomPanelUI(this)
    updateSettingMenu()
}

/** The R18 gate (the fake dialog): confirm closes it, cancel closes it and leaves the page. */
fun VodFragment.onR18Confirm() {
    isR18DialogShowing = false
    binding.infoBarBinding.container.visibility = View.GONE
}

fun VodFragment.onR18Cancel() {
    onR18Confirm()
    onNavBack()
}

/** The hot recommendations a taken-down programme's page shows in its place. */
fun VodViewModel.fetchRelatedPrograms(onResult: (Any?) -> Any?) {
    viewModelScope.launch { HotRecommendationLoader(this@fetchRelatedPrograms, onResult).load() }
}

/** Lays the page out again once a notice or the taken-down layout has changed. */
fun VodFragment.updatePlayerLayout() = getVerticalContentHelper().refreshLayout()

/** The full-screen episode panel over the player. */
var VodFragment.isSeriesVisible: Boolean
    get() = binding.layoutEpisodePanel.panelContainer.visibility == View.VISIBLE
    set(value) { binding.layoutEpisodePanel.panelContainer.visibility = if (value) View.VISIBLE else View.GONE }

fun AtomicBoolean.set() = set(true)
fun AtomicBoolean.clear() = set(false)

/** ComScore hears of the content that starts playing: its labels, then the play. */
val VodFragment.playbackReporter get() = comScoreTracker()
fun ComScoreTracker.onPlaying(media: ContentInfo?) {
    contentInfo = media
    notifyEvent(ContentPlayerEvent.PLAY)
}

/** The page's holder of the programme (mGlideMgr); the play/pause icons show for an exposed programme. */
val VodFragment.imageCacheConfig get() = mGlideMgr
var e_2.programInfo: MobileProgramInfo?
    get() = b_2 as MobileProgramInfo?
    set(value) { b_2 = value }
fun e_2.isPlayOrPauseVisible() = programInfo?.isExposed == true

/** The player's controls follow the new programme. */
fun VodFragment.updateViewState() = playerView.updateControllerState()

/** While the programme plays on the cast receiver, the local player shows its cover and no spinner or play icon. */
fun VodFragment.showCastPlayerView() {
    playerView.setProgressBarVisible(false)
    playerView.setPlayIconVisible(false)
    playerView.setInitialViewVisible(true)
}

/** The related grid's card clicks (the adapter's itemCallback). */
var SearchResultGridAdapter.onItemClick: ((Any?) -> Any?)?
    get() = itemCallback
    set(value) { itemCallback = value?.let { click -> object : AdCallback { override fun invoke(p1: Any?) = click(p1) } } }

/** The hot recommendations arrived: the related grid shows their programmes. */
fun VodFragment.onRelatedProgramsLoaded(result: Any?) {
    val programs = (result as TytSearchResult?)?.programs ?: return
    relatedAdapter.metas.clear()
    relatedAdapter.metas.addAll(programs)
    relatedAdapter.notifyDataSetChanged()
}

/** Closing the episode panel brings the player's own overlay (the play icon while paused) back. */
val LayoutVodPlayer.skipLayout get() = this
val LayoutVodPlayer.skipOverlay get() = this
fun LayoutVodPlayer.show() = updateControllerState()
fun CenterPanel.setVisible(visible: Boolean) {
    binding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** The previous/next functions of the bottom bar follow the programme and series. */
fun VodFragment.refreshControls() = VodFragment.refreshBottomPanelUI(this)
