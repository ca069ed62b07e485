/*
 * Hosts the channel lineup view and wires each of its listener slots to a LineupUiHandler or
 * LineupBindingHandler instance tagged with an integer. Once the view exists, it starts coroutines
 * that collect favourites, fetch results and, when the parent is a ChannelFragment, that parent's
 * flows. The view model is built lazily, with this fragment as its own store owner.
 * updateFavoriteIcon asks the view model's favourite use case about a lineup and switches the
 * heart icon to match.
 */
package app.epg.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import app.databinding.ChannelLineupBinding2
import app.channel.ChannelFragment
import kotlinx.coroutines.launch
import app.epg.ui.LineupUiHandler as LineupActionListener
import app.epg.ui.LineupBindingHandler as LineupUpdateListener

class ChannelLineupFragment : BaseHiltChannelLineupFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier, including from onDestroy when no view was
     * made, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChannelLineupBinding2
    @JvmField var hasPendingRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_lineup, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base onDestroy, dropping every scroll listener registered on the
        // secondary list.
        binding.lineup.binding.secondaryList.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lineup.setLiTVConfig(liTVConfig)
            // Each slot gets its own handler instance, and the integer differs per slot within
            // each class: action handlers use 0 to 4 and binding handlers use 0 and 1.
            lineup.setOnFavoriteAddRemoveIconClickListener(LineupActionListener(this@ChannelLineupFragment, 0))
            lineup.setOnFavoriteIconUpdateListener(LineupUpdateListener(this@ChannelLineupFragment, 0))
            lineup.setOnBindScheduleListener(LineupUpdateListener(this@ChannelLineupFragment, 1))
            lineup.setOnCategoryClickLoadLineupListener(LineupActionListener(this@ChannelLineupFragment, 1))
            lineup.setOnLineupItemClickListener(LineupActionListener(this@ChannelLineupFragment, 2))
            lineup.setOnLineupRightIconClickListener(LineupActionListener(this@ChannelLineupFragment, 3))
        }
        // These two collectors run in lifecycleScope with no state bound. The four below use
        // launchOnLifecycle at CREATED, and only start when the parent fragment casts to
        // ChannelFragment.
        lifecycleScope.launch(block = LineupFavoriteCollector(this))
        lifecycleScope.launch(block = LineupFetchCollector(this))
        (parentFragment as? ChannelFragment)?.let { f ->
            launchOnLifecycle(Lifecycle.State.CREATED, LineupFlowCollector(f, lineupFragment = this@ChannelLineupFragment))
            launchOnLifecycle(Lifecycle.State.CREATED, LineupScheduleCollector(f, this@ChannelLineupFragment))
            launchOnLifecycle(Lifecycle.State.CREATED, LineupScheduleFlowCollector(f, this@ChannelLineupFragment))
            launchOnLifecycle(Lifecycle.State.CREATED, ObserveLineups(f, this@ChannelLineupFragment))
        }
        // Set after the collectors have launched; it takes the last action index, 4.
        binding.lineup.setOnSelectedItemScrollStateListener(LineupActionListener(this, 4))
    }

    /**
     * Recomputed on each access; null whenever the parent is missing or is not a ChannelFragment.
     */
    val parentChannelFragment: ChannelFragment?
        get() = parentFragment as? ChannelFragment

    /**
     * The owner is this fragment, and the view model is created on first access. Extras fall back
     * to CreationExtras.Empty and the factory falls back to the fragment's default.
     */
    val viewModel: LineupViewModel by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        createViewModelLazy(
            LineupViewModel::class,
            { owner.value.viewModelStore },
            ViewModelExtrasProvider(owner = owner),
            ViewModelFactoryProvider(f = this, owner = owner)
        )
    }

    suspend fun updateFavoriteIcon(lineup: EpgLineupDTO, fav: ImageView) {
        val f = TytFavoriteChannel()
        f.set(lineup)
        // A null answer from hasFavorite counts as not a favourite.
        val hasFavorite = viewModel.favoriteUseCase.hasFavorite(f) == true
        // filled icon for a favorite channel, empty icon otherwise
        fav.setImageResource(if (hasFavorite)
            R.drawable.ic_favorite_checked
        else
            R.drawable.ic_favorite_add
        )
        // The icon is made visible only after the suspending lookup returns.
        fav.visibility = View.VISIBLE
    }
}
