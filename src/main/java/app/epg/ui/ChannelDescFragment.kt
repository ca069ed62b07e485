/*
 * Shows a text description of the programme that the parent channel page currently has scheduled.
 * When hosted in a ChannelFragment, the view follows that parent's schedule flow and also applies
 * the parent's current schedule right away. Each schedule goes through updateSchedule, which shows
 * either an error string or the programme info looked up through the view model's data source.
 */
package app.epg.ui

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.R
import app.channel.ChannelFragment
import app.databinding.ScrollBaseBinding
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch

class ChannelDescFragment : BaseHiltFragment() {
    /**
     * The owner lazy yields this fragment, so the view model lives in this fragment's own store.
     * Because a Fragment offers a default factory and default extras, the two providers use those
     * rather than their fallbacks.
     */
    private val viewModel: FavoriteChannelViewModelBase by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        .let { ownerLazy ->
            createViewModelLazy(
                FavoriteChannelViewModelBase::class,
                { ownerLazy.value.viewModelStore },
                ViewModelExtrasProvider2(ownerLazy),
                ParentViewModelFactoryProvider(this, ownerLazy)
            )
        }

    private lateinit var binding: ScrollBaseBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        Log.d(TAG, "onAttach $context, parentFragment = $parentFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ScrollBaseBinding>(inflater, R.layout.fragment_channel_desc, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? ChannelFragment)?.let { fragment ->
            repeatOnLifecycle(minActiveState = Lifecycle.State.CREATED) {
                fragment.scheduleFlow.collect(::updateSchedule)
            }
            // Applies the parent's current schedule at once, so the title is filled without
            // waiting for the next emission.
            updateSchedule(fragment.nowScheduleDTO)
        }
    }

    fun updateSchedule(schedule: EpgScheduleDTO?) {
        // A null schedule shows the no-schedule message at once. Otherwise the title is set only
        // after the suspending lookup by descriptionId returns.
        if (schedule == null)
            binding.title.text = resources.getString(R.string.scc_error_no_schedule)
        else
            lifecycleScope.launch {
                binding.title.text = viewModel.dataSource.getProgramInfo(schedule.descriptionId)
            }
    }

    companion object {
        private const val TAG = "FragmentChannelDesc"
        const val UNSET_ID = -1
    }
}
