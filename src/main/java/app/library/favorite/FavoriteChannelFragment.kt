/*
 * Shows favourite channels in a list through FavoriteEditAdapter and keeps that list fed from
 * several flows. onCreateView must set binding before onViewCreated uses binding.list.
 * onViewCreated then attaches the adapter and its callbacks, and starts four lifecycle-bound
 * collections: CollectStateCoroutine, the view model's favoritesState, the parent presenter's
 * playing state and the parent's stateReader. Navigation state changes schedule updateRunnable on
 * a main-thread handler.
 */
package app.library.favorite

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.normedex.lib.utils.Log
import app.databinding.EmptyListBinding
import app.epg.schedule.FavoriteEditAdapter
import app.fragment.TabFragment
import app.handlers.ActionHandler
import app.layout.filter.RowBindingCallback
import app.ui.BaseFragment
import app.ui.NavigationState
import com.bumptech.glide.s_2

class FavoriteChannelFragment : InjectableFragment() {


    val viewModel: FavoriteChannelViewModel by viewModels()
    @JvmField val adapter = FavoriteEditAdapter()
    lateinit var binding: EmptyListBinding
    /**
     * Posts to the main looper so the reload starts on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateRunnable = s_2(this, 15)

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun getViewModel(fragment: FavoriteChannelFragment): FavoriteChannelViewModel = fragment.viewModel
    }

    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        Log.d("LibraryFavoriteChannel", "onBackStackChanged(${state})")
        // Clearing any pending run first leaves at most one queued, so quick successive state
        // changes restart the 250 ms wait from the latest one.
        handler.removeCallbacks(updateRunnable)

        // Coming to the foreground or going to the background reloads the favourite channels
        // after 250 ms; INACTIVE only cancels a pending reload.
        when (state) {
            NavigationState.FOREGROUND -> handler.postDelayed(updateRunnable, 250)
            NavigationState.BACKGROUND -> handler.postDelayed(updateRunnable, 250)
            NavigationState.INACTIVE -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate<EmptyListBinding>(inflater, R.layout.fragment_vod_related_program, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val itemCallback = ActionHandler(this, 15)
        adapter.itemCallback = itemCallback
        adapter.scheduleBinder = RowBindingCallback(this, 1)


        binding.list.adapter = adapter
        // The adapter builds the layout manager for this list.
        binding.list.layoutManager = adapter.createLayoutManager(binding.list)

        repeatOnLifecycle(Lifecycle.State.CREATED) { CollectStateCoroutine(this@FavoriteChannelFragment).invoke() }


        repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each FavoriteChannelCollector gets its own index: 1 for favoritesState here, 2 for
            // the playing state and 3 for the parent's stateReader.
            viewModel.favoritesState.collect(FavoriteChannelCollector(this@FavoriteChannelFragment, 1))
        }

        repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED) {
            // Bound to RESUMED rather than CREATED. Nothing is collected when the parent is not a
            // TabFragment, has no presenter, or returns a null playing-state flow.
            val parent = parentFragment as? TabFragment ?: return@repeatOnLifecycle
            val presenter = parent.presenter ?: return@repeatOnLifecycle
            presenter.getPlayingStateFlow()
                ?.collect(FavoriteChannelCollector(this@FavoriteChannelFragment, 2))
        }


        // The parent is checked only once here, so if it is not a TabFragment at view creation,
        // stateReader is never collected.
        val parent = parentFragment as? TabFragment

        if (parent != null) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                parent.stateReader.collect(FavoriteChannelCollector(this@FavoriteChannelFragment, 3))
            }
        }
    }

}
