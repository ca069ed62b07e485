/*
 * Hosts the favorites screen: a horizontal row of category pills above a grid of favorite items,
 * both fed by flows. The view model is built lazily, using the fragment as its store owner.
 * onCreateView inflates the binding. onViewCreated then wires the two adapters and starts one
 * lifecycle-bound collector per flow, so each collector pushes view model, presenter or parent
 * state into this fragment. Navigation changes separately schedule a delayed hide task on the main
 * thread.
 */
package app.library.favorite

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.normedex.lib.utils.Log
import com.bumptech.glide.s_2
import kotlinx.coroutines.CoroutineScope
import app.databinding.EmptyListBinding2
import app.epg.schedule.FavoriteEditAdapter
import app.epg.schedule.CategoryAdapter
import app.fragment.TabFragment
import app.ui.NavigationState
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class FavoriteFragment : InjectableFragmentB() {
    lateinit var binding: EmptyListBinding2
    /**
     * Created on first use through getVodAdapter, so every caller shares one adapter instance.
     */
    private val vodAdapterLazy: Lazy<CategoryAdapter> = lazy { CategoryAdapter() }

    fun getVodAdapter(): CategoryAdapter = vodAdapterLazy.value

    /**
     * Kept as a single field so the same instance can be removed from the handler before it is
     * posted again.
     */
    private val hideRunnable = s_2(this, 16)
    val favoriteAdapter = FavoriteEditAdapter()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val viewModelLazy: Lazy<LibraryFavoriteViewModel>

    /**
     * Store, extras and factory are all resolved through the same lazy owner, which is this
     * fragment, so the view model lives in the fragment's own store.
     */
    init {
        // The fragment itself is the view model store owner
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        viewModelLazy = createViewModelLazy(
            LibraryFavoriteViewModel::class,
            { owner.value.viewModelStore },
            ViewModelCreationExtras(owner),
            ViewModelDefaultFactory(this, owner)
        )
    }

    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        Log.d("LibraryFavorite", "onBackStackChanged(" + state + ")")
        // Clearing any pending run first means each state change restarts the 250 ms delay rather
        // than stacking runs. INACTIVE only cancels the pending run.
        mainHandler.removeCallbacks(hideRunnable)
        when (state) {
            NavigationState.INACTIVE -> { }
            NavigationState.BACKGROUND -> mainHandler.postDelayed(hideRunnable, 250L)
            NavigationState.FOREGROUND -> mainHandler.postDelayed(hideRunnable, 250L)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here because the fragment machinery adds the returned root to the container
        // itself.
        val binding = DataBindingUtil.inflate<EmptyListBinding2>(
            layoutInflater,
            R.layout.fragment_library_child_grid,
            viewGroup,
            /* attached = */ false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = getVodAdapter()
        // Orientation 0 is LinearLayoutManager's horizontal constant, so the category pills scroll
        // sideways.
        binding.list.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        getVodAdapter().itemCallback = ItemClickHandler(this, 0)
        val favoriteCallback = ItemClickHandler(this, 1)
        favoriteAdapter.itemCallback = favoriteCallback

        binding.list2.adapter = favoriteAdapter
        binding.list2.layoutManager = favoriteAdapter.createLayoutManager(binding.list2)

        // Most collectors run from CREATED onward. The parent presenter collector runs only while
        // the fragment is RESUMED and is restarted on each resume.
        launchWhen(Lifecycle.State.CREATED, ChannelListCollector(this))
        launchWhen(Lifecycle.State.CREATED, ProgramCollector(this))

        launchWhen(Lifecycle.State.CREATED, ScheduleCollector(this))
        launchWhen(Lifecycle.State.CREATED, FavoriteStatusCollector(this))
        launchWhen(Lifecycle.State.CREATED, UiStateCollector(this))
        launchWhen(Lifecycle.State.RESUMED, ParentPresenterCollector(this))

        // The parent's state flow is collected only when the parent is a TabFragment. Under any
        // other parent this step is skipped.
        val parentFragment2 = parentFragment
        (parentFragment2 as? TabFragment)?.let { tabFragment ->
            launchWhen(Lifecycle.State.CREATED, ParentFlowCollector(tabFragment, this))
        }
    }

    /**
     * The first read creates or retrieves the view model through viewModelLazy, so it must be read
     * on the main thread after the fragment is attached.
     */
    val viewModel: LibraryFavoriteViewModel get() = viewModelLazy.value

    /** Runs job each time the view lifecycle reaches state, until it drops below. */
    private fun launchWhen(state: Lifecycle.State, job: suspend (CoroutineScope) -> Unit) = repeatOnLifecycle(state) { job(this) }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
