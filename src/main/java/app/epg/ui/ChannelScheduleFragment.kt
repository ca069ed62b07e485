/*
 * Shows the schedule of the channel selected in a parent ChannelFragment and marks the programme
 * now on. Categories and schedules reach the schedule view through two ScheduleCollector
 * instances. The parent's channel flow drives updateNowLineup, which records the lineup and asks
 * the view model for that channel's schedule. The parent's schedule flow drives updateSchedule,
 * which records the programme and draws it after a delay. Both recorded fields are read by
 * updateRunnable, so the mark appears only when lineup and schedule point to the same channel.
 */
package app.epg.ui

import androidx.databinding.DataBindingUtil
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.channel.ChannelFragment
import app.databinding.DateCategoryScheduleBinding
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log

class ChannelScheduleFragment : BaseHiltChannelScheduleFragment() {
    val viewModel: CategoryScheduleViewModel by viewModels()

    lateinit var binding: DateCategoryScheduleBinding

    @JvmField var nowLineup: EpgLineupDTO? = null
    @JvmField var nowSchedule: EpgScheduleDTO? = null

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DateCategoryScheduleBinding>(inflater, R.layout.fragment_channel_schedule, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatOnLifecycle(minActiveState = Lifecycle.State.CREATED) {
            viewModel.categoryFlowWrapper.collect(ScheduleCollector(this@ChannelScheduleFragment, 0))
        }
        repeatOnLifecycle(minActiveState = Lifecycle.State.CREATED) {
            viewModel.scheduleFlowWrapper.collect(ScheduleCollector(this@ChannelScheduleFragment, 1))
        }

        binding.schedule.setOnScheduleClickListener(this::onScheduleClick)
        binding.schedule.setIsInPlayer(false)
        binding.schedule.reset()

        (parentFragment as? ChannelFragment)?.let { fragment ->
            repeatOnLifecycle(minActiveState = Lifecycle.State.CREATED) {
                fragment.scheduleFlow.collect(::updateSchedule)
            }
            repeatOnLifecycle(minActiveState = Lifecycle.State.CREATED) {
                fragment.channelFlow.collect(::updateNowLineup)
            }
            // Seeds the current lineup first, so nowLineup is set and the schedule request is sent
            // before the delayed runnable checks the current schedule.
            updateNowLineup(fragment.currentLineup)
            updateSchedule(fragment.nowScheduleDTO)
        }
    }

    /**
     * Draws only when the lineup and the schedule agree on content type and station, so a schedule
     * for a different channel is never marked. If both are null, the check passes and null is
     * passed on.
     */
    private val updateRunnable: Runnable = Runnable {
        // Station ids are compared as text: a lineup station id 12 matches a schedule station id
        // "12".
        if (nowLineup?.contentType == nowSchedule?.contentType
            && nowLineup?.stationId?.toString() == nowSchedule?.stationId
        ) {
            binding.schedule.setNowSchedule(nowSchedule)
        }
    }

    // Debounces schedule updates before rendering
    fun updateSchedule(schedule: EpgScheduleDTO?) {
        nowSchedule = schedule
        // Dropping the pending draw before posting a new one means only the last value in a burst
        // is drawn. Updates at 0 ms and 300 ms give one draw at 800 ms, using the second schedule.
        mainHandler.removeCallbacks(updateRunnable)
        mainHandler.postDelayed(updateRunnable, 500L)
    }

    fun updateNowLineup(lineup: EpgLineupDTO?) {
        nowLineup = lineup
        Log.e(TAG, "updateNowLineup $lineup")
        // A null lineup is still stored, so the runnable compares against it, but no selection is
        // set and no schedule request is made.
        lineup?.let {
            binding.schedule.setSel(lineup.sel)
            viewModel.updateSchedule(lineup.contentType, lineup.stationId.toString())
        }
    }

    /** A click on a schedule entry goes to the parent channel page, which plays it. */
    private fun onScheduleClick(lineup: Any?, schedule: Any?) = (parentFragment as? ChannelFragment)?.playSchedule(lineup, schedule)

    companion object {
        private const val TAG = "FragmentChannelSchedule"
    }
}
