/*
 * Lists the trailers of the parent VodFragment's series and marks the trailer matching the program
 * that is currently shown. seriesInfoFlow emissions go to a ListFlowCollector, and the parent's
 * current seriesInfo is applied at once. Program changes are matched against seriesData by
 * contentId.
 */
package app.vod2

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.databinding.RecyclerBaseBinding
import app.epg.schedule.EpisodeListAdapter
import app.epg.schedule.SpanStyle
import app.handlers.ActionHandler
import app.vod.VodFragment
import com.normedex.lib.utils.Log
import mobile.MobileProgramInfo
import tyt.mobile.model.Episode
import tyt.mobile.model.Series

class VodTrailerFragment : InjectableFragmentFour() {
    /**
     * binding is null until onCreateView runs.
     */
    @JvmField var binding: RecyclerBaseBinding? = null
    @JvmField val adapter: EpisodeListAdapter = EpisodeListAdapter()
    /**
     * Set from the parent's seriesInfo, and read by updateNowProgramInfo to look up the current
     * episode.
     */
    @JvmField var seriesData: Series? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("FragmentVodTrailer", "onCreateView")
        binding = DataBindingUtil.inflate<RecyclerBaseBinding>(inflater, R.layout.fragment_vod_trailer, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setEpisodeMode2(SpanStyle.LIST)
        binding?.list?.let {
            // The global-layout listener is registered before the adapter is attached, so it also
            // observes the first layout pass.
            it.viewTreeObserver.addOnGlobalLayoutListener(LayoutAttachListener(this))
            it.adapter = adapter
        };
        adapter.itemCallback = ActionHandler(this, 17)

        val vodFragment = parentFragment
        // Without a VodFragment parent, the list stays empty and no flows are collected.
        if (vodFragment == null) return;
        if (vodFragment !is VodFragment) return
        vodFragment.let {
            launchOnLifecycle(Lifecycle.State.CREATED) {
                it.seriesInfoFlow
                    .collect(ListFlowCollector(this@VodTrailerFragment, 0))
            }
        }
        // Only a present series replaces the one already shown
        vodFragment.seriesInfo?.let {
            seriesData = it
            // The adapter receives a copy of allTrailers, not the series' own list.
            adapter.setData(ArrayList(it.allTrailers))
        };
        vodFragment.let {
            launchOnLifecycle(Lifecycle.State.CREATED) {
                it.programInfoFlow.collect {
                    updateNowProgramInfo(it)
                }
            }
        }
        // Runs after seriesData is set above, so the first highlight can find the episode in the
        // already-known series.
        updateNowProgramInfo(vodFragment.programInfo)
    }

    fun updateNowProgramInfo(programInfo: MobileProgramInfo?) {
        if (programInfo == null) {
            return
        }
        // If there is no series yet, or no episode matches the contentId, null is passed and no
        // episode is marked as current.
        val episode: Episode? = seriesData?.findEpisodeById(programInfo.contentId)
        Log.e(
            "FragmentVodTrailer",
            "updateNowProgramInfo episode = $episode, series = $seriesData"
        )
        adapter.setNowEpisode2(episode)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
