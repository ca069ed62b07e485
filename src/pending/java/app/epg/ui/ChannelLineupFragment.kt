package app.epg.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import app.databinding.ChannelLineupBinding
import app.channel.ChannelFragment
import kotlinx.coroutines.launch

class ChannelLineupFragment : BaseFragment() {

    lateinit var binding: ChannelLineupBinding
    var hasPendingRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChannelLineupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onCreateView having run: binding is lateinit, and reading it earlier throws
        // UninitializedPropertyAccessException.
        binding.channelLineup.lineupList.recyclerView.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            channelLineup.setLiTVConfig(liTVConfig)
            channelLineup.setOnFavoriteAddRemoveIconClickListener(LineupActionListener(this@ChannelLineupFragment, 0))
            channelLineup.setOnFavoriteIconUpdateListener(LineupUpdateListener(this@ChannelLineupFragment, 0))
            channelLineup.setOnBindScheduleListener(LineupUpdateListener(this@ChannelLineupFragment, 1))
            channelLineup.setOnCategoryClickLoadLineupListener(LineupActionListener(this@ChannelLineupFragment, 1))
            channelLineup.setOnLineupItemClickListener(LineupActionListener(this@ChannelLineupFragment, 2))
            channelLineup.setOnLineupRightIconClickListener(LineupActionListener(this@ChannelLineupFragment, 3))
        }
        // These two run in lifecycleScope, which is cancelled when this fragment is destroyed, and
        // they start whether or not a ChannelFragment parent exists.
        lifecycleScope.launch(block = LineupFavoriteCollector(this))
        lifecycleScope.launch(block = LineupFetchCollector(this))
        (parentFragment as? ChannelFragment)?.let { f ->
            launchOnLifecycle(Lifecycle.State.CREATED, LineupFlowCollector(f, lineupFragment = this@ChannelLineupFragment))
            // These collectors cast their fragment to ChannelFragment unchecked, so they are
            // started only inside this check; with any other parent none of them run.
            launchOnLifecycle(Lifecycle.State.CREATED, LineupScheduleCollector(f, this@ChannelLineupFragment))
            launchOnLifecycle(Lifecycle.State.CREATED, LineupScheduleFlowCollector(f, this@ChannelLineupFragment))
            launchOnLifecycle(Lifecycle.State.CREATED, ObserveLineups(f, this@ChannelLineupFragment))
        }
        binding.channelLineup.setOnSelectedItemScrollStateListener(LineupActionListener(this, 4))
    }

    val parentChannelFragment: ChannelFragment?
        get() = parentFragment as? ChannelFragment

    /**
     * The fragment itself is the ViewModelStoreOwner; NONE skips synchronization, so first access
     * must not race across threads.
     */
    val viewModel: LineupViewModel by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        createViewModelLazy(
            LineupViewModel::class,
            { owner.value.viewModelStore },
            ViewModelExtrasProvider(owner = owner),
            ViewModelFactoryProvider(f = this, owner = owner)
        )
    }

    /**
     * The lineup is copied into a TytFavoriteChannel because the favorite lookup takes that type,
     * not EpgLineupDTO.
     */
    suspend fun updateFavoriteIcon(lineup: EpgLineupDTO, fav: ImageView) {
        val f = TytFavoriteChannel()
        f.set(lineup)
        val hasFavorite = viewModel.favoriteUseCase.hasFavorite(f)
        // filled icon for a favorite channel, empty icon otherwise
        fav.setImageResource(if (hasFavorite)
            2131231167
        else
            2131231165
        )
        // Visibility changes only after the suspending lookup returns; if the coroutine is
        // cancelled first, the view keeps its previous visibility.
        fav.visibility = View.VISIBLE
    }
}
