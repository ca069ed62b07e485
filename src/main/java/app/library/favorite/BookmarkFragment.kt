/*
 * Shows the bookmark screen as two lists: a horizontal category strip and a filtered content list,
 * each wired to an ItemClickHandler tagged 0 or 1. Once the view exists, seven flows from
 * BookmarkViewModel and the parent TabFragment are collected into BookmarkFlowCollector instances
 * tagged 0 to 6, so one collector type handles every stream by its tag. Back-stack changes are
 * delayed through a main-thread Handler before backStackRunnable runs.
 */
package app.library.favorite

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyListBinding2
import app.epg.schedule.CategoryAdapter
import app.epg.schedule.FavoriteEditAdapter
import app.fragment.TabFragment
import app.ui.NavigationState
import com.normedex.lib.utils.Log
import kotlinx.coroutines.flow.Flow
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class BookmarkFragment : BaseFavoriteFragment() {

    val categoryAdapter by lazy {
        CategoryAdapter()
    }
    val viewModel by viewModels<BookmarkViewModel>()
    @JvmField val filterAdapter = FavoriteEditAdapter()


    /**
     * Set in onCreateView and read in onViewCreated, so it must not be used before the view is
     * inflated.
     */
    lateinit var binding: EmptyListBinding2

    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread and removeCallbacks
     * can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val backStackRunnable = Runnable {
        // reloads the watch history (s_2 case 14)
        com.bumptech.glide.s_2(this, 14).run()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        Log.d("FragmentLibBookmark", "onBackStackChanged($state)")
        // Cancelling first means several state changes within 250 ms lead to a single run, 250 ms
        // after the last one, while INACTIVE only cancels.
        handler.removeCallbacks(backStackRunnable)
        when (state) {
            NavigationState.FOREGROUND -> {
                handler.postDelayed(backStackRunnable, 250)
            }

            NavigationState.BACKGROUND -> {
                handler.postDelayed(backStackRunnable, 250)
            }

            NavigationState.INACTIVE -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library_child_grid, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.let {
            it.adapter = categoryAdapter
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            categoryAdapter.itemCallback = ItemClickHandler(this, 0)
        }
        filterAdapter.isLiveOnly = true
        filterAdapter.itemCallback = ItemClickHandler(this, 1)
        binding.list2.let {
            it.adapter = filterAdapter
            // The filter adapter builds its own layout manager from the RecyclerView, unlike the
            // fixed horizontal one above.
            it.layoutManager = filterAdapter.createLayoutManager(it)
        }
        // 載入狀態
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Tags 0 to 4 collect view-model flows from CREATED onward, and the tag tells
            // BookmarkFlowCollector which stream it is receiving.
            viewModel.loadingState.collect(BookmarkFlowCollector(this@BookmarkFragment, 0))
        }
        // 分類資訊
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.eventFlow.collect(BookmarkFlowCollector(this@BookmarkFragment, 1))
        }
        // 影片資訊
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            (viewModel.contentTypeMetaLazy.value as Flow<*>).collect(BookmarkFlowCollector(this@BookmarkFragment, 2))
        }
        // 選取分類狀態
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            (viewModel.selectedFlowLazy.value as Flow<*>).collect(BookmarkFlowCollector(this@BookmarkFragment, 3))
        }
        // 載入分類列表回傳
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            (viewModel.categoryStateLazy.value as Flow<*>).collect(BookmarkFlowCollector(this@BookmarkFragment, 4))
        }
        // 目前播放狀態
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ((parentFragment as? TabFragment)?.presenter?.playingStateFlow)?.collect(BookmarkFlowCollector(this@BookmarkFragment, 5))
        }
        // TabFragment 狀態回調
        (parentFragment as? TabFragment)?.let { tabFragment ->
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Set up only when the parent is a TabFragment; otherwise tag 6 is never
                // collected, and tag 5 above collects nothing because the safe calls yield null.
                tabFragment.stateReader.collect(BookmarkFlowCollector(this@BookmarkFragment, 6))
            }
        }
    }
}
