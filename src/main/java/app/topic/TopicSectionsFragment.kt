/*
 * Shows one topic's sections in a RecyclerView, with banner carousels whose timers follow the
 * lifecycle, the hidden state, the navigation state and the parent tab's selected position.
 * onViewCreated connects the adapter's callbacks, reads the menu item and page index from the
 * arguments, and collects the section and event flows of the view model and of the parent tab.
 * scheduleBannerRefresh and bannerTimerTask share a main-thread handler: every refresh first
 * cancels the pending task, then posts it again, and the task emits the cached sections again.
 * Screen views, section clicks and scroll depth are sent as analytics bundles through AppLog.
 */
package app.topic

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import logging.AppLog
import app.ui.widget2.CardBinder
import app.databinding.ProgressListBinding
import app.epg.schedule.ColumnItemDecoration
import app.epg.schedule.SectionsAdapter
import app.main.MainMenuFragment
import app.menu.model.TytMobileMenuItem
import app.ui.NavigationState
import app.util.launchUri
import text.StringBuilders
import app.function.TriCallback
import callback.AdCallback
import functions.QuadArgAction
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normedex.lib.liads.AcsBannerView
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Section
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class TopicSectionsFragment : BaseTopicFragment() {
    /**
     * Read from the arguments in onViewCreated; while null, the header is shown, no topic is
     * loaded, and logSectionClick returns early.
     */
    @JvmField var menuItem: TytMobileMenuItem? = null

    @JvmField var lastUpdateTime: Long = 0

    @JvmField var binding: ProgressListBinding? = null

    /**
     * Cancelled in onDestroy, so a job stored here ends when the fragment is destroyed.
     */
    @JvmField var pendingJob: Job? = null
    /**
     * The banner views that toggleAcsBannerTimers starts and stops; loadBannerList clears it
     * before it rebuilds the list.
     */
    @JvmField val acsBannerViews: MutableList<AcsBannerView> = ArrayList()

    /**
     * The page position from the arguments, -1 when absent or unreadable; it must equal the parent
     * tab's lastState for the carousels to run.
     */
    @JvmField var myPageIndex: Int = -1
    val itemDecoration = ColumnItemDecoration()
    /**
     * The fragment itself is the store owner. The lazy uses NONE mode, so it must be read from one
     * thread only. The extras and the factory come from the owner's defaults when it provides
     * them.
     */
    val viewModel: TopicSectionsViewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            TopicSectionsViewModel::class,
            { owner.value.viewModelStore },
            ViewModelOwnerExtras(owner),
            ViewModelFactoryProvider(this, owner)
        )
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this.requireContext())
    }
    /**
     * Built on first use with factory argument 1; the cast throws if the factory returns something
     * other than a SectionsAdapter.
     */
    val adapter: SectionsAdapter by lazy {
        TopicAdapterFactory(this, 1).invoke() as SectionsAdapter
    }

    // topic id
    @JvmField var topicId: String = ""

    // 用於 screen_view 的頁面名稱
    var pageName: String = ""

    // topic sections
    internal var cachedItems: ArrayList<Any> = ArrayList()

    init {
        SimpleDateFormat("HH:mm")
    }

    /**
     * Bound to the main looper, so bannerTimerTask always runs on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The hidden check comes first. INACTIVE stops everything, BACKGROUND turns auto-run on, and
     * FOREGROUND turns auto-run off; both of the last two schedule a refresh and let the timers
     * start. Any other state throws.
     */
    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        Log.info(
            "FragmentTopicSections",
            "onBackStackChanged($state)"
        )
        // 橫幅廣告自動前後景判斷
        handler.removeCallbacks(this.bannerTimerTask)
        if (this.isHidden) {
            this.adapter.setAutoRunEnable(false)
            this.toggleAcsBannerTimers(true)
        } else if (state == NavigationState.INACTIVE) {
            this.adapter.setAutoRunEnable(false)
            this.toggleAcsBannerTimers(true)
        } else if (state == NavigationState.BACKGROUND) {
            this.adapter.setAutoRunEnable(true)
            this.scheduleBannerRefresh()
            this.toggleAcsBannerTimers(false)
        } else if (state == NavigationState.FOREGROUND) {
            this.adapter.setAutoRunEnable(false)
            this.scheduleBannerRefresh()
            this.toggleAcsBannerTimers(false)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ProgressListBinding>(inflater, R.layout.fragment_topic_sections, container, false)
        // Throws if binding is null, but inflate has just set it.
        return binding!!.getRoot()
    }

    /**
     * Removes the adapter callbacks that were built with this fragment, so the adapter no longer
     * calls back into it after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.setAutoRunEnable(false)
        adapter.adClickProvider = null
        adapter.adTitleProvider = null
        adapter.rowTitleClickListener = null
        adapter.scheduleListener = null

        pendingJob?.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 橫幅廣告自動前後景判斷
        handler.removeCallbacks(this.bannerTimerTask)
        // Hidden stops the timers; shown schedules a refresh and lets toggleAcsBannerTimers decide
        // whether to start them.
        if (hidden) {
            this.toggleAcsBannerTimers(true)
        } else {
            this.scheduleBannerRefresh()
            this.toggleAcsBannerTimers(false)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.info(
            "FragmentTopicSections",
            "onPause() " + (if (menuItem == null) null else menuItem!!.title)
        )
        // onResume turns auto-run on again, unless the navigation state is INACTIVE.
        this.adapter.setAutoRunEnable(false)
    }

    override fun onResume() {
        super.onResume()
        if (this.navigationState == NavigationState.INACTIVE) {
            this.adapter.setAutoRunEnable(false)
        } else {
            Log.info(
                "FragmentTopicSections",
                "onResume() " + (if (menuItem == null) null else menuItem!!.title)
            )
            this.adapter.setAutoRunEnable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        Log.info("AcsBannerView", "onStart() backStackLifeCircle = " + this.navigationState)
        // This only tries to start the timers; toggleAcsBannerTimers still checks the tab position
        // and the navigation state.
        this.toggleAcsBannerTimers(false)
    }

    override fun onStop() {
        super.onStop()
        // isStopped presumably becomes true here as well, which keeps later start requests stopped
        // until onStart.
        this.toggleAcsBannerTimers(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding!!.recyclerView.setLayoutManager(this.layoutManager)
        this.binding!!.recyclerView.setAdapter(this.adapter)
        this.binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling comes to rest, the timers may start again, subject to the same
                // checks as onStart.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this@TopicSectionsFragment.toggleAcsBannerTimers(false)
                }
            }
        })

        this.adapter.itemCallback = AdCallback { onItemClickListener(it as View) }
        // Each schedule request runs in lifecycleScope, so a fetch in progress is cancelled with
        // the fragment. The four arguments are cast, and an argument of the wrong type throws
        // inside the coroutine.
        this.adapter.scheduleListener = QuadArgAction { titleView, descriptionView, item, useEventPolicy ->
            lifecycleScope.launch {
                updateEpgSchedule(titleView as TextView, descriptionView as TextView, item as Meta, useEventPolicy as Boolean)
            }
        }
        this.adapter.secondaryRowClickListener = SectionActionListener(this, 0)
        this.adapter.primaryRowClickListener = SectionActionListener(this, 1)
        // Item clicks in a row are reported; banner impressions, clicks and display time go to
        // BannerEventHandler, which tracks each banner view and reloads banners after a while.
        this.adapter.bannerScheduleListener = SectionClickListener(this, 1)
        this.adapter.rowMoreClickListener = BannerEventHandler(this, 0)
        this.adapter.rowItemClickListener = BannerEventHandler(this, 1)
        this.adapter.rowTitleClickListener = BannerEventHandler(this, 2)
        // The banner ad's impression (bn_impression) and click (bn_click, then the ad opens); both
        // read menuItem when called and do nothing until it is set.
        this.adapter.adClickProvider = BannerImpressionHandler(this, 0)
        this.adapter.adTitleProvider = BannerImpressionHandler(this, 1)

        val bundle = this.arguments
        Log.info("FragmentTopicSections", "readBundle $bundle")
        if (bundle != null) {
            try {
                val obj: Any?
                if (Build.VERSION.SDK_INT >= 33) {
                    obj = bundle.getSerializable(
                        "bundle_key_menu_item_object",
                        TytMobileMenuItem::class.java
                    )
                } else {
                    obj = bundle.getSerializable("bundle_key_menu_item_object")
                }
                // An object of another type throws ClassCastException here; the catch logs it, and
                // menuItem keeps its earlier value.
                menuItem = obj as TytMobileMenuItem?
                Log.info("FragmentTopicSections", "readBundle result = " + this.menuItem)
            } catch (ex: Exception) {
                Log.warn("FragmentTopicSections", "readBundle exception " + ex.message)
            }
            try {
                // A missing key gives -1, the same value the catch uses.
                this.myPageIndex = bundle.getInt("bundle_key_my_page_index", -1)
            } catch (_: Exception) {
                this.myPageIndex = -1
            }
            Log.info("FragmentTopicSections", "readBundle myPageIndex = " + this.myPageIndex)
        }
        this.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each emission replaces cachedItems and shows the sections with banners between them.
            viewModel.sectionFlow.collect { sections ->
                TopicSectionsLoader(this@TopicSectionsFragment, sections).invoke()
            }
        }
        this.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // A load error shows the empty view and hides the progress bar.
            viewModel.eventFlow.collect(TabPositionCollector(this@TopicSectionsFragment, 1))
        }
        this.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Every cast playback change schedules a banner refresh.
            getParentTabFragment()?.adHelper?.playingStateFlowReadOnly?.collect {
                scheduleBannerRefresh()
            }
        }

        // Without a menu item there is nothing to load, so only the header shows.
        if (this.menuItem == null) {
            binding!!.header.root.setVisibility(View.VISIBLE)
        } else {
            val tab = getParentTabFragment()
            if (tab != null) {
                // Collected while the view exists, so this stops when the view is destroyed.
                this.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    tab.itemFlow.collect(TabPositionCollector(this@TopicSectionsFragment, 3))
                }
                this.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Each tab change loads the selected page and re-evaluates timers, so only the
                    // page matching the selected tab runs its carousel.
                    tab.tabPositionFlow.collect(TabPositionCollector(this@TopicSectionsFragment, 4))
                }
            }

            // At view creation, only the page at DEFAULT_PAGE_INDEX loads its topic itself; other
            // pages depend on the tab flows collected above.
            if (this.myPageIndex == DEFAULT_PAGE_INDEX) {
                binding!!.progressBar.setVisibility(View.VISIBLE)
                viewModel.loadTopic(this.menuItem!!)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.warn("FragmentTopicSections", "(" + isVisibleToUser + ")")
        // Logging the screen view and reporting the selected topic happen only when a parent
        // MainMenuFragment exists.
        if (isVisibleToUser) {
            val tab = getParentTabFragment()
            if (tab != null) {
                this.logScreenView()
                tab.setSelectedTopicId(this.topicId)
            }
        }
        // Emitting the cached sections again sends them through sectionFlow, so the list is
        // rebuilt without a new fetch.
        if (isVisibleToUser) {
            // 書籤變更時重新送出目前的區塊
            Log.error("FragmentTopicSectionsVM", "onBookmarkChange")
            val sections = viewModel.sections
            if (sections != null) {
                viewModel.emitSections(sections)
            }
        }
    }

    // 依照生命週期與目前頁籤，啟動或停止橫幅輪播。
    fun toggleAcsBannerTimers(stop: Boolean) {
        // Checks run in order: no banner views only logs; then a hidden fragment, the stop flag
        // and a stopped fragment each stop every timer; only after these do the tab position and
        // the navigation state decide.
        if (this.acsBannerViews.isEmpty()) {
            Log.error(
                "FragmentTopicSections",
                "startOrStopAcsBannerTimerByLifeCycle(), mCurrentAcsBannerViews.isEmpty = true, myPageIndex = " + this.myPageIndex
            )
        } else if (this.isHidden()) {
            for (bannerView in this.acsBannerViews) {
                bannerView.stopTimer()
            }
        } else if (stop) {
            for (bannerView in this.acsBannerViews) {
                bannerView.stopTimer()
            }
        } else if (this.isStopped) {
            for (bannerView in this.acsBannerViews) {
                bannerView.stopTimer()
            }
        } else {
            val tab1 = getParentTabFragment()
            val currentTabPosition = if (tab1 == null) null else tab1.lastState

            Log.info(
                "AcsBanner",
                "startOrStopAcsBannerTimerByLifeCycle(), currentTabPosition = " + currentTabPosition + ", myPageIndex = " + this.myPageIndex + ", backStackLifeCircle = " + this.navigationState
            )

            // For example, with lastState 2 and myPageIndex 1, the timers stop even in FOREGROUND;
            // with no parent tab, lastState counts as null and they stop too.
            if (currentTabPosition == null || currentTabPosition != this.myPageIndex) {
                for (bannerView in this.acsBannerViews) {
                    bannerView.stopTimer()
                }
            } else if (this.navigationState == NavigationState.INACTIVE) {
                for (bannerView in this.acsBannerViews) {
                    bannerView.stopTimer()
                }
            } else if (this.navigationState == NavigationState.BACKGROUND) {
                for (bannerView in this.acsBannerViews) {
                    bannerView.startTimer()
                }
            } else if (this.navigationState == NavigationState.FOREGROUND) {
                for (bannerView in this.acsBannerViews) {
                    bannerView.startTimer()
                }
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    // 有觀看進度或收藏區塊時，延遲後重新整理。
    fun scheduleBannerRefresh() {
        // Cancelling first merges calls made within 250 ms into one run, and a call that returns
        // early below still leaves nothing pending.
        handler.removeCallbacks(this.bannerTimerTask)
        val sections = viewModel.sections
        if (sections == null) {
            return
        }

        val list = sections.sections
        if (list.isNullOrEmpty()) {
            return
        }

        // Stops at the first section whose meta_source is progress_mark or favorite; if there is
        // no such section, nothing is scheduled.
        var section: Section? = null
        var i = 0
        while (i < list.size) {
            if (list.get(i).meta_source == "progress_mark") {
                section = list.get(i)
                break
            } else if (list.get(i).meta_source == "favorite") {
                section = list.get(i)
                break
            }
            i++
        }

        if (section == null) {
            return
        }

        // Runs bannerTimerTask 250 ms later on the main looper.
        this.handler.postDelayed(this.bannerTimerTask, 250L)
    }

    /**
     * Emits the cached sections again when they exist; the sectionFlow collector then rebuilds the
     * list with banners.
     */
    private val bannerTimerTask: Runnable = Runnable {
        val sections = viewModel.sections
        if (sections != null) {
            viewModel.emitSections(sections)
        }
    }

    fun getParentTabFragment(): MainMenuFragment? {
        // Null when the parent is missing or is not a MainMenuFragment; callers then skip the
        // tab-related work.
        return this.getParentFragment() as? MainMenuFragment
    }

    fun onItemClickListener(view: View) {
        // Views without a Meta tag or link are ignored. Failures from launchUri are logged, not
        // rethrown.
        val item = view.tag as? Meta ?: return
        Log.info("AcsBannerViewFix", "onItemClickListener " + item.action?.click_through)
        try {
            launchUri(requireContext(), item.action?.click_through ?: return)
        } catch (ex: java.lang.Exception) {
            Log.warn(
                "FragmentTopicSections",
                "onItemClickListener (" + item.title + "), url = " + item.action?.click_through + ", but exception " + ex.message
            )
        }
    }

    /**
     * Sends two events: section_click with topic name and section title joined by "|" and the
     * filter as position, then scroll_percent. Example: rowIndex 2 with 10 adapter sections gives
     * view_number 3 and total_number 9. Throws if liTVConfig is null.
     */
    fun logSectionClick(title: String?, rowIndex: Int, filter: String?) {
        if (this.menuItem == null) {
            return
        }

        val topicName = if (this.menuItem!!.title == null) "" else this.menuItem!!.title!!
        // Read before the first event is sent; total_number uses this count minus one.
        var itemCount = this.adapter.sections.size

        Log.info(
            "FragmentTopicSections",
            "rowIndex = " + rowIndex + ", itemCount = " + itemCount
        )

        var context = this.requireContext()

        val info =
            StringBuilders.concat(topicName, "|", title)

        liTVConfig!!.getPuid()
        val bundle = Bundle()
        bundle.putString("topic_name", info)
        bundle.putString("position", filter)

        val bundle2 = AppLog.logEvent(context, "section_click", bundle, bundle)
        Log.info(
            "FirebaseLogMobile",
            "send firebase event : section_click from topic(" + info + "), position = " + filter + ", bundle = " + bundle2
        )

        context = this.requireContext()

        val view = rowIndex + 1
        itemCount--

        liTVConfig!!.getPuid()
        val bundle3 = Bundle()
        bundle3.putString("topic_name", topicName)
        bundle3.putString("view_number", view.toString())
        bundle3.putString("total_number", itemCount.toString())

        Log.warn(
            "FirebaseLogMobile",
            "send firebase event : scroll_percent from topic($topicName), bundle = " +
                AppLog.logEvent(context, "scroll_percent", bundle3, bundle3)
        )
    }

    fun logScreenView() {
        val context = this.requireContext()
        // pageName starts out empty, so an unset page name gives only the fixed prefix.
        val screenName =
            StringBuilders.concat("主頁面|home|", this.pageName)
        liTVConfig!!.getPuid()
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)

        AppLog.log(
            "send firebase event : screen_view bundle = ",
            AppLog.logEvent(context, "screen_view", bundle, bundle),
            "FirebaseLogMobile"
        )
    }

    /**
     * Suspends while the view model fetches the schedule for the item, then binds the result into
     * the two text views with the fixed arguments that follow.
     */
    suspend fun updateEpgSchedule(
        channelTitleView: TextView,
        programDescriptionView: TextView,
        item: Meta,
        isEventPolicy: Boolean
    ) {
        val dto = viewModel.fetchSchedule(item)
        CardBinder.bindEpgSchedule(
            channelTitleView,
            programDescriptionView,
            dto,
            isEventPolicy,
            false,
            32
        )
    }

    companion object {
        /**
         * The page that loads its topic when its view is created, and the page index that
         * loadBannerList uses.
         */
        internal const val DEFAULT_PAGE_INDEX: Int = 0
    }
}
