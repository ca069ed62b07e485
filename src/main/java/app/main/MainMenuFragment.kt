// The topic tab: a pager with one TopicSectionsFragment per menu item (MenuPagerAdapter), the tab
// strip over it and the side menu (menu groups and a banner ad). MainViewModel loads the menu
// once config is ready (MainActivity); MenuFlowCollector builds the tabs and the side menu from it.
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvents
import app.bookmark2.CastSender
import app.databinding.MainMenuBinding
import app.menu.model.TytMobileMenuItem
import app.ui.NavigationState
import app.uri.chain.DefaultChain
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class MainMenuFragment : HiltBaseFragment() {
    companion object {
        const val DEFAULT_TAB = 0
        private const val TAG = "FragmentMain2"
    }

    @JvmField var binding: MainMenuBinding? = null
    /** The menu items the tabs were built from, in tab order. */
    @JvmField var menus = ArrayList<Any?>()
    /** The banner page the side menu asks for next. */
    @JvmField var adIndex = 1
    /** The pager position last selected. */
    @JvmField var lastState = DEFAULT_TAB
    @JvmField var pendingCallback: MainTabListener? = null
    @JvmField var menuLoader: MainPageChangeListener? = null
    @JvmField val viewModelLazy: Lazy<MenuPagerAdapter> = lazy { MenuPagerAdapter(childFragmentManager) }
    /** Set when the page should reload on the next refresh (MainActivity, after the welcome page). */
    var needsRefresh = false
    val uriChain = DefaultChain()
    lateinit var adHelper: CastSender
    /** The position of a page that has become the selected tab: that page loads its sections. */
    val tabPositionFlow = MutableSharedFlow<Int>()
    /** The position of the tab selected again from the bottom bar: that page scrolls to its top. */
    val itemFlow = MutableSharedFlow<Int>()

    @get:JvmName("menuViewModelLazy") private val menuViewModel by viewModels<MainViewModel>()

    fun getMenuViewModel(): MainViewModel = menuViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MainMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        adHelper = binding.toolbar.setupCastButton(requireActivity(), TAG)
        binding.toolbar.setOnSearchIconClickListener(MainMenuAction(this, 0))
        binding.toolbar.setOnLibraryIconClickListener(MainMenuAction(this, 1))
        binding.menuView.setOnCloseBtnClickListener(MainMenuAction(this, 2))
        binding.menuView.setOnBannerAdClickListener(MainMenuAction(this, 3))
        binding.menuView.setOnItemClickListener(MainMenuAction(this, 4))
        binding.menuView.setAdBannerDisplayTimerListener(MainMenuAction(this, 5))
        val viewModel = menuViewModel
        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.resultFlowView.collect(MenuFlowCollector(this@MainMenuFragment, 0))
        }
        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.requestFlowView.collect(MenuFlowCollector(this@MainMenuFragment, 1))
        }
        launchOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.events.collect(MenuFlowCollector(this@MainMenuFragment, 2))
        }
    }

    /** The tabs show the bottom bar whenever no page is stacked over them. */
    override fun onBackStackChanged2(newNavigationState: NavigationState) {
        super.onBackStackChanged2(newNavigationState)
        if (newNavigationState == NavigationState.BACKGROUND) {
            setBottomViewVisible2("FragmentMain2 onBackStackChanged", true)
        }
    }

    /** Shows or hides the side menu; showing it asks for a banner. */
    fun setMainMenuVisible2(visible: Boolean) {
        val binding = binding ?: return
        binding.menuView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            menuViewModel.requestAd(adIndex, MainMenuAction(this, 6))
        }
    }

    /** Reports the side menu banner now shown, under the title of the page shown. */
    fun sendBannerImpression() {
        val binding = binding ?: return
        val ad = binding.menuView.getBannerAdObj() ?: return
        val page = menus.getOrNull(binding.viewPager.currentItem) as? TytMobileMenuItem
        AnalyticsEvents.sendMainMenuBnImpression(requireContext(), page?.title, ad.title, liTVConfig.getPicsURL(ad.data))
    }

    /** Marks the side menu entry of the topic a page now shows. */
    fun setSelectedTopicId(topicId: String?) {
        val item = menus.firstOrNull { (it as? TytMobileMenuItem)?.topicId == topicId } as? TytMobileMenuItem ?: return
        binding?.menuView?.setMenuSelected(item)
    }

    /** Shows the tab of the topic, when the menu has it. */
    fun scrollToTopicId2(topicId: String?) {
        val index = menus.indexOfFirst { (it as? TytMobileMenuItem)?.topicId == topicId }
        if (index >= 0) {
            binding?.viewPager?.currentItem = index
        }
    }

    /**
     * Reloads what the page shows when forced or marked: the menu when there is none yet,
     * otherwise the sections of the tab shown.
     */
    fun refresh(who: String, force: Boolean) {
        Log.d(TAG, "refresh from $who, force = $force, needsRefresh = $needsRefresh")
        if (!force && !needsRefresh) {
            return
        }
        needsRefresh = false
        if (menus.isEmpty()) {
            lifecycleScope.launch { menuViewModel.loadMenu() }
        } else {
            val position = binding?.viewPager?.currentItem ?: return
            lifecycleScope.launch { tabPositionFlow.emit(position) }
        }
    }
}

/** The page selected in the pager, for its TopicSectionsFragment (MainPageChangeListener). */
class TopicIndexEmitter(private val fragment: MainMenuFragment, private val index: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.tabPositionFlow.emit(index)
}

/** The topic tab tapped again in the bottom bar: the page shown scrolls to its top (ActionHandler). */
class CurrentItemEmitter(private val fragment: MainMenuFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val position = fragment.binding?.viewPager?.currentItem ?: return
        fragment.itemFlow.emit(position)
    }
}
