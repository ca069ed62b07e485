// The names PlayerFragment gives the views of fragment_player and its menus, on the bindings' fields.
package app.player

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.AspectRatioMenuBinding
import app.databinding.FragmentBinding
import app.databinding.ScrollMenuBinding
import app.databinding.VodSeriesBinding2
import com.normedex.lib.liads.AcsBannerView

/** The included panel's outer view. */
val ViewDataBinding.container: View get() = root

val FragmentBinding.acsBanner: AcsBannerView get() = adBanner

// widget_vertical_progress_bar, twice
val FragmentBinding.volumeBar get() = vodSeriesPanelA
val FragmentBinding.brightnessBar get() = vodSeriesPanelB

// layout_player_toolbar
val FragmentBinding.toolBar get() = rightPanel

// layout_player_bottom_panel
val FragmentBinding.bottomBar get() = clickSeekPanel

// widget_player_info_bar
val FragmentBinding.settingsBar get() = feedbackPanel

// widget_ch_up_down_btn
val FragmentBinding.sideBar get() = toolbarPanel

// layout_player_right_panel
val FragmentBinding.popupPanel get() = bottomPanel

// layout_player_feedback: the lock feedback
val FragmentBinding.lockPanel get() = chUpDownPanel

// layout_player_vod_click_seek_panel: taps and swipes over the player
val FragmentBinding.gestureArea: View get() = toolbarBinding.root

// layout_fake_dialog: an overlay that keeps touches from the player
val FragmentBinding.gestureLayer: View get() = infoBarBinding.root

// layout_player_full_screen_vod_series floats over the player in the page's root
val FragmentBinding.floatingContainer get() = rootLayout
val FragmentBinding.floatingWindow get() = centerPanel

/** The close button of the floating window. */
fun VodSeriesBinding2.setOnCloseListener(listener: () -> Unit) {
    imageView.setOnClickListener { listener() }
}

// layout_player_right_panel_more_view
// the item that opens the aspect-ratio menu
val ScrollMenuBinding.menuItem get() = aspectRatio

// layout_player_right_panel_aspect_ratio
val AspectRatioMenuBinding.fitItem get() = fitButton
val AspectRatioMenuBinding.fillItem get() = fillButton
val AspectRatioMenuBinding.originalItem get() = originalButton
