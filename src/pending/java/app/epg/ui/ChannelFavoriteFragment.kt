package app.epg.ui

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelFragment
import app.databinding.ChannelLineupBaseBinding
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch

class ChannelFavoriteFragment : BaseHiltFragmentB() {
    /**
     * Scoped to this fragment itself, because the owner lazy returns this.
     */
    private val viewModel: FavoriteChannelViewModel by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        .let { ownerLazy ->
            createViewModelLazy(
                FavoriteChannelViewModel::class,
                { ownerLazy.value.viewModelStore },
                ViewModelExtrasProvider3(ownerLazy),
                ParentViewModelFactoryProvider2(this, ownerLazy)
            )
        }

    private lateinit var binding: ChannelLineupBaseBinding

    private var isShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ChannelLineupBaseBinding>(inflater, R.layout.fragment_channel_favorite, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // One listener is added per onViewCreated, and this is the only place they are cleared.
        binding.lineup.binding.recyclerView.clearOnScrollListeners()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "lifeCircle onHiddenChanged($hidden)")
        // Showing a hidden fragment does not recreate its view, so favorites are reloaded each
        // time it becomes visible.
        if (!hidden) {
            viewModel.loadFavorites()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lineup.setLiTVConfig(liTVConfig)
        binding.lineup.setFavoriteVisible(true)
        binding.lineup.setEmptyViewText("您尚未收藏任何影片")

        repeatOnLifecycle(minActiveState = Lifecycle.State.CREATED) {
            viewModel.lineupFlow.collect { (headers, rows) ->
                binding.lineup.headers.items = headers
                binding.lineup.lineup.items = rows
            }
        }
        val scrollListener = ChannelScrollListener()
        binding.lineup.binding.recyclerView.addOnScrollListener(scrollListener)
        binding.lineup.setOnLineupItemClickListener(this::onLineupItemClick)
        binding.lineup.setOnLineupRightIconClickListener(this::onLineupRightIconClick)
        binding.lineup.setOnBindScheduleListener(this::onBindSchedule)

        // First load for a new view; later reveals reload through onHiddenChanged.
        viewModel.loadFavorites()

        (parentFragment as? ChannelFragment)?.let { fragment ->
            lifecycleScope.launch {
                fragment.favoriteFlow.collect { category ->
                    viewModel.setCategory(category)
                }
            }
            lifecycleScope.launch {
                fragment.favoriteState.collect { state ->
                    viewModel.setItemSelected(state)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(TAG, "lifeCircle setUserVisibleHint($isVisibleToUser)")
    }

    companion object {
        private const val TAG = "FragmentChannelFavorite"
    }
}
