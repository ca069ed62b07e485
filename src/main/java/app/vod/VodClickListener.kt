/*
 * Handles clicks on the VOD player page's controls; each instance runs only the branch chosen by
 * the action it was built with. A branch may hide panels or the bottom sheet, load related content
 * or ads, go back, set playback speed, switch aspect ratio, or open the speed and quality menus.
 * Aspect-ratio branches store a code in the playback repository, apply the matching ScaleMode to
 * the player view, then refresh the selection.
 */
package app.vod

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import app.player4.PlaybackSpeed
import app.player4.ScaleMode
import app.ui.widget.AdLoader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * action picks the branch. Any value outside 0 to 16 and 18 to 19, negatives included, falls to the stretch
 * aspect-ratio branch.
 */
class VodClickListener(
    private val fragment: VodFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * action is fixed at construction, so every click on a given listener runs the same branch; 17
     * has no case of its own and goes to the stretch branch.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                VodFragment.REQUEST_NONE
                fragment.binding.centerPanel.rootLayout.visibility = View.GONE
                val skipCallback = fragment.playerView.skipLayout
                skipCallback.skipOverlay.show()
                val isAdShowing = fragment.playerView.isAdShowing
                // setVisible gets isAdShowing as read at click time, so the bottom controls follow
                // whether an ad is playing right then.
                fragment.bottomControls.setVisible(isAdShowing)
                fragment.refreshControls()
            }
            1 -> {
                VodFragment.REQUEST_NONE
                fragment.loadRelatedContent()
            }
            2 -> {
                VodFragment.REQUEST_NONE
                // programInfo goes to AdLoader as it is, with no null check; branch 5 does the
                // same.
                AdLoader.load(fragment.requireContext(), fragment.programInfo)
            }
            3 -> {
                VodFragment.REQUEST_NONE
                fragment.bottomSheetController.hide()
                // Read once into a local so the null check and the launched coroutine use the same
                // object, even if the fragment's field changes before the coroutine runs.
                val programInfo = fragment.programInfo
                if (programInfo != null) {
                    // A missing description becomes an empty string, so updateTitle always gets
                    // non-null text.
                    val description = programInfo.description ?: ""
                    // updateTitle suspends, so it runs in the fragment's lifecycleScope and is
                    // cancelled with that lifecycle; with null programInfo this branch only hides
                    // the sheet.
                    fragment.lifecycleScope.launch {
                        fragment.updateTitle(programInfo, description)
                    }
                }
            }
            4 -> {
                VodFragment.REQUEST_NONE
                fragment.bottomSheetController.hide()
                // Same as branch 1, except that the bottom sheet is hidden first.
                fragment.loadRelatedContent()
            }
            5 -> {
                VodFragment.REQUEST_NONE
                AdLoader.load(fragment.requireContext(), fragment.programInfo)
            }
            6 -> {
                VodFragment.REQUEST_NONE
                fragment.onNavBack()
            }
            7 -> {
                VodFragment.REQUEST_NONE
                fragment.binding.infoBarBinding.container.visibility = View.GONE
            }
            8 -> {
                VodFragment.REQUEST_NONE
                // Branches 8 to 13 set speeds 0.5, 0.75, 1.0, 1.25, 1.5 and 2.0, in that order.
                fragment.setPlayerSpeedAndLabel(PlaybackSpeed.SPEED_0_5)
            }
            9 -> {
                VodFragment.REQUEST_NONE
                fragment.setPlayerSpeedAndLabel(PlaybackSpeed.SPEED_0_75)
            }
            10 -> {
                VodFragment.REQUEST_NONE
                fragment.setPlayerSpeedAndLabel(PlaybackSpeed.SPEED_1_0)
            }
            11 -> {
                VodFragment.REQUEST_NONE
                fragment.setPlayerSpeedAndLabel(PlaybackSpeed.SPEED_1_25)
            }
            12 -> {
                VodFragment.REQUEST_NONE
                fragment.setPlayerSpeedAndLabel(PlaybackSpeed.SPEED_1_5)
            }
            13 -> {
                VodFragment.REQUEST_NONE
                fragment.setPlayerSpeedAndLabel(PlaybackSpeed.SPEED_2_0)
            }
            14 -> {
                VodFragment.REQUEST_NONE
                fragment.binding.infoBarBinding.container.visibility = View.GONE
                // Combines branches 7 and 6: hide the info bar, then navigate back.
                fragment.onNavBack()
            }
            15 -> {
                VodFragment.REQUEST_NONE
                fragment.bottomSheetController.hide()
                // The stored code and the ScaleMode are set as a pair (0 with ORIGINAL_RATIO here,
                // 3 with FIT_SCREEN, 1 with STRETCH), and updateAspectRatioSelection runs after
                // both.
                fragment.viewModel.playbackRepository.setAspectRatio(0)
                fragment.playerView.setAspectRatio(ScaleMode.ORIGINAL_RATIO)
                fragment.updateAspectRatioSelection()
            }
            16 -> {
                VodFragment.REQUEST_NONE
                fragment.bottomSheetController.hide()
                fragment.viewModel.playbackRepository.setAspectRatio(3)
                fragment.playerView.setAspectRatio(ScaleMode.FIT_SCREEN)
                fragment.updateAspectRatioSelection()
            }
            // 18 opens the speed menu (layout_player_right_panel_speed) in the shared panel, 19 the quality list.
            18 -> {
                // Inflated once with no parent and cached in speedMenuBinding; later clicks reuse
                // it, but onControlsBound, setContent and setTitle still run on every click.
                val speedMenu = fragment.speedMenuBinding ?: DataBindingUtil.inflate<app.databinding.ScrollMenuFullBinding>(
                    LayoutInflater.from(fragment.requireContext()), R.layout.layout_player_right_panel_speed, null, false)
                fragment.speedMenuBinding = speedMenu
                fragment.onControlsBound(speedMenu)
                fragment.snackbarHelper.setContent(speedMenu.root)
                fragment.snackbarHelper.setTitle(fragment.getString(R.string.player_speed))
                fragment.speedPanel.show()
            }
            // Like branch 18, this one evaluates no REQUEST_NONE and leaves the bottom sheet as it
            // is.
            19 -> fragment.showRecommendedList(false)
            else -> {
                VodFragment.REQUEST_NONE
                fragment.bottomSheetController.hide()
                fragment.viewModel.playbackRepository.setAspectRatio(1)
                fragment.playerView.setAspectRatio(ScaleMode.STRETCH)
                fragment.updateAspectRatioSelection()
            }
        }
    }
}
