/*
 * Lists the user's favourite channels in a lineup view and keeps that list current. Favourites
 * come from the view model's favourites flow, and loadFavorites runs again in three cases: when
 * the view is created, when the fragment is unhidden, and on each favourite-state emission from a
 * parent ChannelFragment. The parent's channel flow feeds the same lineup through a second
 * collector. Each bound row fills its title with the programme now on.
 */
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
import android.widget.TextView
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import kotlinx.coroutines.launch

class ChannelFavoriteFragment : BaseHiltChannelFavoriteFragment() {
    /**
     * Resolved in this fragment's own store with the fragment's default factory and extras, since
     * the owner lazy returns this fragment.
     */
    val viewModel: FavoriteChannelViewModel by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        .let { ownerLazy ->
            createViewModelLazy(
                FavoriteChannelViewModel::class,
                { ownerLazy.value.viewModelStore },
                ViewModelExtrasProvider3(ownerLazy),
                ParentViewModelFactoryProvider2(this, ownerLazy)
            )
        }

    lateinit var binding: ChannelLineupBaseBinding

    @JvmField var isShown = false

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
        // Removes the scroll listener added in onViewCreated, together with any other listener on
        // that list.
        binding.lineup.binding.secondaryList.clearOnScrollListeners()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "lifeCircle onHiddenChanged($hidden)")
        // Reloads only when the fragment becomes shown; hiding it leaves the list as it is.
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
            viewModel.favoritesFlowWrapper.collect(LineupCollector(this@ChannelFavoriteFragment, 0))
        }
        val scrollListener = ChannelScrollListener()
        binding.lineup.binding.secondaryList.addOnScrollListener(scrollListener)
        binding.lineup.setOnLineupItemClickListener(this::onLineupItemClick)
        binding.lineup.setOnLineupRightIconClickListener(this::onLineupRightIconClick)
        binding.lineup.setOnBindScheduleListener(this::onBindSchedule)

        // Initial load; the hidden-state callback above reloads only on a change to shown.
        viewModel.loadFavorites()

        (parentFragment as? ChannelFragment)?.let { fragment ->
            viewLifecycleOwner.lifecycleScope.launch {
                fragment.channelFlow.collect(LineupCollector(this@ChannelFavoriteFragment, 2))
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The emitted value is ignored; any favourite change from the parent simply
                // triggers a full reload.
                fragment.favoriteState.collect { viewModel.loadFavorites() }
            }
        }
    }

    /** A row click plays the channel in the parent page. */
    private fun onLineupItemClick(lineup: EpgLineupDTO) = FavoriteLineupClickListener(this, 1).invoke(lineup)

    /** The row's icon switches the parent page to the channel. */
    private fun onLineupRightIconClick(lineup: EpgLineupDTO) = FavoriteLineupClickListener(this, 0).invoke(lineup)

    /** Shows the programme now on of a row's channel in its title text, from the EPG database. */
    private fun onBindSchedule(textView: TextView, lineup: EpgLineupDTO) {
        lifecycleScope.launch {
            // Requests the now-and-next schedule of the row's channel, passing the numeric station
            // id as a string, and keeps only the first entry. An empty result gives null, which
            // falls back to the not-available text.
            val schedule = viewModel.epgScheduleQuery.getNowAndNextScheduleWithContext(lineup.contentType, lineup.stationId.toString()).firstOrNull()
            textView.text = schedule?.getTitlePlusSubTitleWithSpace() ?: resources.getString(R.string.schedule_not_available)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(TAG, "lifeCircle setUserVisibleHint($isVisibleToUser)")
    }

    companion object {
        private const val TAG = "FragmentChannelFavorite"
        const val UNSET_ID = 0
    }
}
