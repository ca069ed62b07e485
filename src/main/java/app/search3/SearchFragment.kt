/*
 * Runs the search screen. It inflates fragment_search and wires the search box, a history list
 * (listView) and a result grid (resultList), and it collects four view-model flows. setKeyword and
 * performSearch send a query to the view model. performSearch clears the grid, shows the progress
 * bar, starts the load on the view model's scope and logs an analytics event. Back presses go from
 * onKeyEvent to dismissSearch. binding and gridLayoutManager are lateinit and set in onCreateView
 * and onViewCreated, so every other method needs those to have run first.
 */
package app.search3

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adlog.AdLogRouter
import app.databinding.LayoutHolder
import app.epg.schedule.GridSpanLookup
import app.epg.schedule.SearchHistoryAdapter
import app.epg.schedule.SearchResultAdapter2
import api.factory.DialogTouchListener
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import app.layout.filter.PlayerActionCallback
import app.util.isTablet
import com.google.android.material.datepicker.c_2
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.ui.MainActivity
import logging.AppLog
import kotlinx.coroutines.launch

class SearchFragment : SearchBaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
        private const val TAG = "FragmentSearch"
        /**
         * Argument key read in onViewCreated to fill keyword; when it is absent, keyword stays "".
         */
        private const val KEY_WORD_KEY = "bundle_key_search_key_word"
    }

    lateinit var binding: LayoutHolder

    val viewModel by viewModels<SearchViewModel>()

    /**
     * Adapter behind listView; when it has no items, setResultsVisible clears the history
     * repository.
     */
    @JvmField val resultAdapter = SearchHistoryAdapter()

    private val linearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    @JvmField val gridAdapter = SearchResultAdapter2()

    /**
     * Built in onViewCreated because it needs resultList's context.
     */
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Last query given to performSearch, with null stored as "".
     */
    @JvmField var currentQuery = ""

    @JvmField var keyword = ""

    /**
     * Consumes back only when the activity is a MainActivity whose top back-stack fragment is a
     * SearchFragment. In every other case it returns false, so the caller handles the key.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val activity = activity
                val frontFragment = if (activity is MainActivity) activity.getTopFragmentFromBackStack() else null
                if (frontFragment != null && frontFragment is SearchFragment) {
                    Log.error(
                        TAG, "onKeyDown($keyCode) KEYCODE_BACK, popFragment"
                    )
                    dismissSearch()
                    return true
                }
            }

            else -> {
            }
        }

        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search, container, false
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The lazy LinearLayoutManager outlives the view, and a layout manager can belong to only
        // one RecyclerView, so it is detached here to be reusable when the view is recreated.
        binding.listView.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            keyword = it.getString(KEY_WORD_KEY) ?: ""
        }

        setBottomViewVisible2("FragmentSearch onViewCreated", false)

        binding.rootLayout.setOnTouchListener(DialogTouchListener(0))
        binding.imageView.setOnClickListener {
            dismissSearch()
        }

        binding.searchView.focusChangeListener = c_2(this, 1)

        binding.searchView.queryTextListener = SearchQueryListener(this)

        val resultItemClickHandler = SearchResultHandler(this, 2)
        resultAdapter.onItemClickListener = resultItemClickHandler

        val resultItemCallback = SearchResultHandler(this, 3)
        resultAdapter.itemCallback = resultItemCallback

        val gridCallback = PlayerActionCallback(8)
        gridAdapter.itemCallback = gridCallback

        val gridResultClickListener = SearchResultHandler(this, 4)
        gridAdapter.resultListener = gridResultClickListener

        viewModel.loading = isTablet(requireContext())

        binding.listView.adapter = resultAdapter
        binding.listView.layoutManager = linearLayoutManager

        // GridLayoutManager needs binding.resultList's context, so it is built here rather than at
        // construction.
        gridLayoutManager = GridLayoutManager(binding.resultList.context, 1000)
        // Both branches build the same lookup and differ only in the tablet flag passed as its
        // third argument.
        if (isTablet(binding.resultList.context)) {
            gridLayoutManager.spanSizeLookup = GridSpanLookup(
                gridAdapter, gridLayoutManager, true
            )
        } else {
            gridLayoutManager.spanSizeLookup = GridSpanLookup(
                gridAdapter, gridLayoutManager, false
            )
        }

        binding.resultList.adapter = gridAdapter
        binding.resultList.layoutManager = gridLayoutManager

        val resultLoadmoreListener = SearchListAction(this, 1)
        gridAdapter.onLoadMoreListener = resultLoadmoreListener

        // collect suspends until its flow ends, so each of the four flows gets its own launch and
        // none waits on another.
        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.programsFlow.collect(SearchFlowCollector(this@SearchFragment, 0))
        }

        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.historyFlow.collect(SearchFlowCollector(this@SearchFragment, 1))
        }

        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.adsFlow.collect(SearchFlowCollector(this@SearchFragment, 2))
        }

        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.searchFlow.collect(SearchFlowCollector(this@SearchFragment, 3))
        }

        // Runs on the view model's scope, not the fragment's, with an empty string as its input.
        viewModel.viewModelScope.launch { LoadEmitter(viewModel, "").emit() }
        viewModel.loadHotSearch()

        binding.bannerView.setAdLogEventListener(AdLogRouter(this, 2))
        binding.bannerView.isVisible = true
        binding.bannerView.reset()
        // The banner is reset before the time-counter listener is attached.
        binding.bannerView.setDisplayTimeCounterListener(SearchResultHandler(this, 0))

        viewModel.loadAds(SearchResultHandler(this, 1))

        checkSystemNotification()
    }

    /**
     * A first back with binding.listView visible only hides it and the keyboard; only a later back, with
     * binding.listView hidden, pops to main.
     */
    fun dismissSearch() {
        if (binding.listView.isVisible) {
            setResultsVisible(false)

            binding.searchView.hideKeyboard()

            // Clearing focus with the keyboard keeps the search box from reopening input after the
            // list is hidden.
            binding.searchView.let {
                it.clearFocus()
                it.hideKeyboard()
            }
            return
        }

        // Reached only when listView is already hidden, which makes this the second back press.
        popToMain()
    }

    /**
     * Shows the text in the search box, then runs the same search as a submitted query; null shows
     * as empty text.
     */
    fun setKeyword(str: String?) {
        binding.searchView.setSearchText(str ?: "")
        performSearch(str)
    }

    /**
     * When the history adapter has no items, it emits historyRepository.clear() on
     * programsChannel, whatever isDisplay is. That emission runs asynchronously, so it may land
     * after the visibility change below.
     */
    fun setResultsVisible(isDisplay: Boolean) {
        val size = resultAdapter.items.size
        if (size == 0) {
            viewModel.viewModelScope.launch {
                viewModel.programsChannel.emit(viewModel.historyRepository.clear())
            }
        }

        binding.listView.visibility = if (isDisplay) View.VISIBLE else View.GONE
    }

    fun performSearch(q: String?) {
        currentQuery = q ?: ""

        binding.searchView.let {
            it.clearFocus()
            it.hideKeyboard()
        }

        // Old results are cleared and redrawn so the grid is empty while the progress bar shows.
        gridAdapter.metas.clear()
        gridAdapter.notifyDataSetChanged()
        binding.progressBar.isVisible = true

        // The query is copied to a local, so the coroutine uses the value from the time of the
        // call even if currentQuery changes later.
        val query = currentQuery
        viewModel.viewModelScope.launch { SearchResultLoader(viewModel, query).load() }

        val context = requireContext()
        liTVConfig.getPuid()
        // The bundle carries the raw q, which may be null, unlike currentQuery.
        val bundle = Bundle().apply {
            putString("keyword", q)
        }
        AppLog.log(
            "send firebase event : search_keyword bundle = ",
            AppLog.logEvent(context, "search_keyword", bundle, bundle),
            "FirebaseLogMobile"
        )
    }
}
