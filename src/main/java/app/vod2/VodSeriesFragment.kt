/*
 * Shows a series and its now-playing episode, fed by the parent VodFragment both through its
 * current values and its series, episode and program flows. Series updates are ignored when the
 * seriesId matches, and program updates when the contentId matches. setSeries2 runs only once both
 * a series and a program are known, whichever arrives second. A program update made in landscape
 * is marked pending and replayed on return to portrait with isFirstBind set again.
 */
package app.vod2

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.R
import app.databinding.VodSeriesBaseBinding
import app.handlers.ActionHandler
import mobile.MobileProgramInfo
import app.vod.VodFragment
import com.normedex.lib.utils.Log
import tyt.mobile.model.Episode
import tyt.mobile.model.Series

class VodSeriesFragment : InjectableFragmentThree() {
    @JvmField var binding: VodSeriesBaseBinding? = null

    /**
     * Last applied series, compared by seriesId.
     */
    var series: Series? = null

    @JvmField var program: MobileProgramInfo? = null

    /**
     * Set when a program update happened in landscape. It is cleared and replayed on the next
     * portrait configuration.
     */
    var isPendingUpdate: Boolean = false

    var isLandscape: Boolean = false

    /**
     * Passed to setNowPlayingEpisode2. It is true until the first program with a contentId is
     * bound, then false.
     */
    var isFirstBind: Boolean = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = false
            // `program` is cleared before the replay. Otherwise updateProgramInfo2 would see the
            // same contentId and return without rebinding.
            if (isPendingUpdate) {
                isPendingUpdate = false
                isFirstBind = true
                val pending = program
                program = null
                updateProgramInfo2(pending)
            }
        } else {
            isLandscape = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<VodSeriesBaseBinding>(
            inflater,
            R.layout.fragment_vod_series,
            container,
            false
        )
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.series.setOnItemClickListener(ActionHandler(this, 16))
        (getParentFragment() as? VodFragment)?.let { parentFragment ->
            val state = Lifecycle.State.CREATED
            repeatOnLifecycle(state) {
                parentFragment.seriesInfoFlow.collect(EpisodeFlowCollector(this@VodSeriesFragment, 0))
            }
            // The current value is applied directly, so the series shows even before the flow
            // delivers.
            updateSeries2(parentFragment.seriesInfo)
            repeatOnLifecycle(state) {
                parentFragment.episodeFlow.collect(EpisodeFlowCollector(this@VodSeriesFragment, 2))
            }
            repeatOnLifecycle(state) {
                parentFragment.programInfoFlow.collect(EpisodeFlowCollector(this@VodSeriesFragment, 1))
            }
            // The program is applied after the series, so setSeries2 and the episode lookup can
            // already use it.
            updateProgramInfo2(parentFragment.programInfo)
        }
    }

    fun updateProgramInfo2(programInfo: MobileProgramInfo?) {
        if (programInfo == null) {
            return
        }

        val info2 = this.program
        // Two infos whose contentId are both null also count as equal here, so the second is
        // ignored.
        if (info2 != null && info2.contentId == programInfo.contentId) {
            Log.c("FragmentVodSeries", "updateProgramInfo($programInfo) block same instance")
            return
        }

        Log.d("FragmentVodSeries", "updateProgramInfo($programInfo)")
        program = programInfo
        // In landscape the update is replayed when returning to portrait
        if (isLandscape) {
            isPendingUpdate = true
        }
        val series3 = this.series
        // Without a series, setSeries2 is deferred until updateSeries2 pairs it with this program.
        if (series3 != null) {
            binding!!.series.setSeries2(programInfo, series3)
        }

        // A null contentId returns here, leaving isFirstBind unchanged for the next update.
        val contentId = programInfo.contentId ?: return
        val series2 = this.series
        // Null when no series is known or no episode matches. That null is still passed to
        // setNowPlayingEpisode2.
        val findEpisodeById: Episode? = series2?.findEpisodeById(contentId)
        binding!!.series.setNowPlayingEpisode2(findEpisodeById, isFirstBind)
        isFirstBind = false
    }

    fun updateSeries2(series: Series?) {
        if (series == null) {
            return
        }
        val series3 = this.series
        // The same seriesId is ignored, even if the series object differs.
        if (series3 != null && series3.seriesId == series.seriesId) {
            Log.c("FragmentVodSeries", "updateSeries($series) block same instance")
            return
        }
        Log.d("FragmentVodSeries", "updateSeries($series)")
        this.series = series
        val program = this.program
        // This pairs with the check in updateProgramInfo2, so whichever of series or program
        // arrives second triggers setSeries2.
        if (program != null) {
            binding!!.series.setSeries2(program, series)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
