/*
 * Shows one filter page: it reads a FilterItem and a page index from the arguments, checks that
 * the item has options, seeds the view model's filter map from it, and hands the item to the
 * adapter as the panel section. Content is collected from the view model's shared flow, while
 * transition states are only logged. The first load runs when the page is resumed or is already
 * current in the parent pager. It waits until the recycler has had a layout pass and the adapter
 * holds no meta. Any query in the parent's filterUri is merged into the filter map before the
 * load, and the URI is then cleared. Expanding the panel pads the filter view below the parent's
 * tab bar and shows or hides that bar.
 */
package app.filter3

import androidx.databinding.DataBindingUtil
import androidx.core.view.doOnNextLayout
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import api.filter.model.FilterItem
import api.filter.model.FilterOption
import api.factory.ActionRunner
import androidx.fragment.app.Fragment
import app.R
import app.debug.DebugMenuItemBinder
import app.databinding.AbstractFilterListBinding
import app.epg.schedule.FilterContentAdapter
import app.epg.schedule.FilterSpanSizeLookup
import app.filter2.FilterTabPagerFragment
import app.layout.filter.FilterPanelLayout
import app.ui.BaseFragment
import app.util.hideKeyboard
import app.util.isTablet
import callback.AdCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterContentFragment : BaseFragment() {

    /**
     * Set from the arguments in onViewCreated; when it stays null, the page shows a no-data error
     * and ends setup there.
     */
    var filterItem: FilterItem? = null
    lateinit var binding: AbstractFilterListBinding
    @JvmField val adapter: FilterContentAdapter = FilterContentAdapter()
    /**
     * Position of this page in the parent's view pager, -1 when the arguments lack it; compared
     * with the pager's currentItem to decide whether to load at once.
     */
    var myPageIndex: Int = -1
    val viewModel: FilterContentViewModel by viewModels()
    /**
     * While true, syncPanelVisibility expands the panel without looking at the filter view state.
     */
    @JvmField var isFirstLayout = true
    /**
     * When null, and after the first layout, syncPanelVisibility expands the panel regardless of
     * the filter view state.
     */
    @JvmField var filterPanel: FilterPanelLayout? = null
    /**
     * Set by the global layout listener; checkInitialMeta retries every 200 ms and loads nothing
     * until this is true.
     */
    var isRecyclerViewDrawFinished = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate<AbstractFilterListBinding>(inflater, R.layout.fragment_filter_content, container, false)
        return binding.root
    }

    // 移除捲動監聽器
    override fun onDestroy() {
        super.onDestroy()
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup recycler view
        binding.recyclerView.apply {
            isTablet(context)
            // A 1000-span grid lets FilterSpanSizeLookup size items in thousandths of a row, so an
            // item given 500 spans fills half a row.
            val layoutManager = GridLayoutManager(context, 1000).apply {
                spanSizeLookup = FilterSpanSizeLookup(this@FilterContentFragment.adapter, this, context)
            }
            this.layoutManager = layoutManager
            this.adapter = this@FilterContentFragment.adapter
            // 先移除可能存在的舊監聽器，再新增
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
        // read bundle
        arguments?.let { bundle ->
            try {
                // API 33 adds the typed getSerializable overload; older versions need the untyped
                // call and a cast.
                val bundleFilterItem: FilterItem? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(KEY_FILTER_ITEM, FilterItem::class.java)
                } else {
                    bundle.getSerializable(KEY_FILTER_ITEM) as FilterItem?
                }
                this.filterItem = bundleFilterItem
                Log.info(TAG, "readBundle() bundleFilterItem = $bundleFilterItem")
            } catch (e: Exception) {
                Log.info(TAG, "readBundle() bundleFilterItem exception ${e.message}")
            }
            var bundleMyPageIndex: Int = -1
            try {
                // getInt returns the default -1 when the key is missing.
                bundleMyPageIndex = bundle.getInt(KEY_MY_PAGE_INDEX, -1)
            } catch (_: Exception) {}
            this.myPageIndex = bundleMyPageIndex
        } ?: run {
            Log.error(TAG, "readBundle() fail, bundle is null")
        }
        // init check data valid
        filterItem?.let { safeFilterItem ->
            val options: List<FilterOption>? = safeFilterItem.filterOptions
            // Having no option groups, or (below) having only groups with no options, shows error
            // 9999 and returns before any flow is collected or listener is set.
            if (options.isNullOrEmpty()) {
                val messageString = getString(R.string.no_data)
                val error = LiTVError(9999, "${messageString}\n(options all empty)")
                showErrorDialogDetailed(liTVError = error)
                return
            }
            val noOptions: Boolean = options.all {
                it.options.isNullOrEmpty()
            }
            if (noOptions) {
                val messageString = getString(R.string.no_data)
                val error = LiTVError(9999, "${messageString}\n(options all empty)")
                showErrorDialogDetailed(liTVError = error)
                return
            }
        } ?: run {
            // A missing item ends setup the same way, with a different detail line.
            val messageString = getString(R.string.no_data)
            val error = LiTVError(9999, "${messageString}\n(filterItem bundle is null)")
            showErrorDialogDetailed(liTVError = error)
            return
        }
        viewModel.isTablet = isTablet(requireContext())
        filterItem?.let { item ->
            viewModel.currentFilter = item
            val metaList = ArrayList<FilterItem>().apply {
                add(item)
            }
            // These defaults are the base that checkInitialMeta later overlays with the URI query
            // values.
            val defaultFilterValueMap = item.buildFilterMap()
            viewModel.filterValueMap = defaultFilterValueMap
            Log.info("FragmentFilterContentVM", "initialDefaultFilterValueMap = $defaultFilterValueMap")
            // The section list holds a single element, the filter item itself.
            adapter.setSectionList(ArrayList<Any>(metaList))
            adapter.filterPanelCallback = DebugMenuItemBinder(this, 1)
            // recycler view 完成繪製後才可讀取第一頁
            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
                isRecyclerViewDrawFinished = true
            }
            Log.info("FragmentFilterContent", "initFilterPanel finish")
        }
        // collect content(meta) flow
        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.sharedFlow.collect(FilterEmitter(this@FilterContentFragment, 0))
        }
        // collect transition(state) flow
        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.getTransitionFlow().collect { transitionState: TransState ->
                when (transitionState) {
                    TransState.IDLE -> {
                        Log.info("FragmentFilterContent", "Transition Flow is IDLE")
                    }
                    TransState.Success -> {
                        Log.info("FragmentFilterContent", "Transition Flow is Success")
                    }
                    else -> {}
                }
            }
        }
        // Once the lifecycle reaches RESUMED, the initial load is tried; if the adapter already
        // has metas, checkInitialMeta returns at once.
        launchOnLifecycle(Lifecycle.State.RESUMED) {
            checkInitialMeta()
        }
        binding.filterView.onStateChangeListener = FilterContentCallbacks(this, 0)
        adapter.itemCallback = FilterContentCallbacks(this, 1)
        // A new choice on the panel reloads the content and updates the summary line.
        adapter.itemClickCallback = AdCallback {
            FilterContentCallbacks(this, 2).invoke(it)
            updateSelectedText()
        }
        adapter.onLoadMoreListener = ActionRunner(this, 12)
        // Without a FilterTabPagerFragment parent, no selection is collected and only the RESUMED
        // launch starts loading.
        val pageFragment = getParentPageFragment()
        if (pageFragment != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                pageFragment.indexState.collect(ParentPageSelectionCollector(this@FilterContentFragment))
            }
            // 目前顯示的就是這一頁，才進行第一次讀取
            if (pageFragment.binding.viewPager.currentItem == myPageIndex) {
                // Its selection was sent before this page collected it: the panel opens as on a selection.
                syncPanelVisibility()
                // This load does not wait for RESUMED; it still waits for the recycler's first
                // layout inside checkInitialMeta.
                lifecycleScope.launch {
                    checkInitialMeta()
                }
            }
        }
    }

    /**
     * Shows the loading footer and retries after 200 ms until the recycler has laid out. It then
     * merges any parent filter URI into the filter map and the panel, clears that URI, and asks
     * the view model for page 1.
     */
    suspend fun checkInitialMeta() {
        // 已經有 meta 資料就不再讀取
        if (adapter.hasMeta()) {
            Log.error(TAG, "checkInitialMeta() ignore, adapter hasMata")
            return
        }
        adapter.showLoadingFooter()
        // 畫面尚未繪製完成，稍後再檢查一次
        if (!isRecyclerViewDrawFinished) {
            Log.error(TAG, "checkInitialMeta() ignore, isRecyclerViewDrawFinish = false")
            // The retry is a recursive call after the delay, so each pass shows the footer again
            // before checking.
            delay(200)
            checkInitialMeta()
            return
        }
        // 如果外界有給要篩選的內容，同步對加到底下篩選器
        val filterUri = getParentPageFragment()?.filterUri
        if (!filterUri.isNullOrEmpty()) {
            val uri = Uri.parse(filterUri)
            val queryMap = HashMap<String, String>()
            for (name in uri.queryParameterNames) {
                // 外界的 topic 參數對應到篩選器的 topic_id
                if (name == "topic") {
                    queryMap["topic_id"] = uri.getQueryParameter(name) ?: ""
                    continue
                }
                queryMap[name] = uri.getQueryParameter(name) ?: ""
            }
            Log.info(TAG, "checkInitialMeta(), queryMap = $queryMap")
            if (queryMap.isNotEmpty()) {
                // URI values overwrite the item's defaults for the same keys, and the other
                // defaults stay.
                val filterValueMap = viewModel.filterValueMap
                for ((key, value) in queryMap) {
                    filterValueMap[key] = value
                }
                viewModel.filterValueMap = filterValueMap
                Log.info("FragmentFilterContentVM", "initialDefaultFilterValueMap = $filterValueMap")
                val panel = adapter.filterPanel
                Log.info(TAG, "checkInitialMeta() panel = $panel")
                // With no panel, only the view model map carries the URI values.
                panel?.setFilterAttributeNameValueMap(queryMap)
                updateSelectedText()
            }
        }
        binding.root.let {
            hideKeyboard(it)
        }
        // 重設，不然會一直都在篩選
        getParentPageFragment()?.filterUri = ""
        Log.info(TAG, "checkInitialMeta() load page 0")
        viewModel.loadContent(1)
    }

    /**
     * When expanded, it pads the filter view's top by the parent tab bar height, or by
     * header_height without a parent. It also turns off the layout-transition animation and shows
     * the tab bar. When collapsed, it sets the top padding to zero, uses 200 ms transitions and
     * hides the tab bar.
     */
    fun setPanelExpanded(expanded: Boolean) {
        try {
            val filterView = binding.filterView
            if (expanded) {
                val panelSafeHeight = getParentPageFragment()?.let { it.binding.tabs.height }
                    ?: resources.getDimensionPixelOffset(R.dimen.header_height)
                // The bar has no height before its first layout: pad again once it has one.
                if (panelSafeHeight == 0) getParentPageFragment()?.let { it.binding.tabs.doOnNextLayout { setPanelExpanded(true) } }
                filterView.setPadding(
                    filterView.paddingLeft,
                    panelSafeHeight,
                    filterView.paddingRight,
                    filterView.paddingBottom,
                )
                filterView.setLayoutTransitionDuration(0L)
            } else {
                filterView.setPadding(
                    filterView.paddingLeft,
                    0,
                    filterView.paddingRight,
                    filterView.paddingBottom,
                )
                filterView.setLayoutTransitionDuration(200L)
            }
        } catch (e: Exception) {}
        // This runs outside the try, so the tab bar still changes even if padding throws.
        getParentPageFragment()?.let { pageFragment ->
            pageFragment.binding.tabs.visibility = expanded.let {
                when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }
    }

    /**
     * Returns the parent only when it is a FilterTabPagerFragment, else null; every
     * parent-dependent step in this class goes through it.
     */
    fun getParentPageFragment(): FilterTabPagerFragment? {
        parentFragment?.let<Fragment?, Unit> {
            if (it is FilterTabPagerFragment) {
                return it
            }
        }
        return null
    }

    fun updateSelectedText() {
        // With no panel, the text is cleared.
        binding.filterView.setText(adapter.filterPanel?.getSelectedText() ?: "")
    }

    /**
     * Expands the panel on the first layout or when filterPanel is null; otherwise INCLUDED
     * collapses it and EXCLUDED expands it.
     */
    fun syncPanelVisibility() {
        if (isFirstLayout) {
            setPanelExpanded(true)
            return
        } else {
            filterPanel ?: run {
                setPanelExpanded(true)
                return
            }
        }
        when (binding.filterView.state) {
            FilterMode.INCLUDED -> {
                setPanelExpanded(false)
            }
            FilterMode.EXCLUDED -> {
                setPanelExpanded(true)
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
        private const val TAG = "FragmentFilterContent"
        private const val KEY_FILTER_ITEM = "bundle_key_filter_item"
        private const val KEY_MY_PAGE_INDEX = "bundle_key_my_page_index"
    }
    /**
     * A property initializer runs at construction, so the listener exists before onViewCreated
     * adds it, even though it is declared last.
     */
    private val scrollListener = FilterScrollListener(this)
}
