// The names the VOD page's helpers give the views of fragment_player and the programme's fields,
// and the small page actions they call, on what the page has.
package app.vod

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.AbstractDetailBinding
import app.databinding.FragmentBinding
import app.databinding.InfoBarTextBinding
import app.player.PlayerFragment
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
