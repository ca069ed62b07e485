/*
 * Hosts a tabbed library screen: it inflates the layout, ties a cast presenter to its lifecycle,
 * and links a tab strip and a view pager through one listener on each. presenter is a lateinit
 * assigned in onViewCreated, so onPause, onResume and onDestroy rely on the view having been
 * created first. observeEditState sets the toolbar for currentState and then pushes that state
 * into stateFlow, which others read through stateReader. Toolbar buttons and the in-layout confirm
 * dialog pass their clicks to helper objects built from this fragment and a number.
 */
package app.fragment

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.bookmark2.CastSender
import app.databinding.MainTabsLayoutBinding
import app.handlers.ActionHandler
import app.layout.filter.NamedConstant
import app.player5.EventDispatcher
import app.ui.BaseFragment
import app.ui.NavigationState
import com.normedex.lib.utils.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TabFragment : BaseFragment() {
    lateinit var binding: MainTabsLayoutBinding
    lateinit var presenter: CastSender
    /**
     * Built on first use, which happens in onViewCreated; the result of invoke is cast, so any
     * other type throws ClassCastException.
     */
    val pagerAdapter by lazy { FragmentAction(this, 4).invoke() as LibraryPagerAdapter }
    /**
     * Holds the bundle's tab key only while onViewCreated runs; it is cleared at the end of that
     * method.
     */
    var defaultTab = ""
    /**
     * As a StateFlow it skips a value equal to the current one, so publishing the same state twice
     * notifies no collector.
     */
    val stateFlow = MutableStateFlow<ChannelLineupUpdateContinuation>(SecondTab.first)
    val stateReader: StateFlow<ChannelLineupUpdateContinuation> = stateFlow.asStateFlow()

    /**
     * Setting this alone changes nothing on screen; it takes effect only when observeEditState
     * reads and publishes it.
     */
    @JvmField var currentState: ChannelLineupUpdateContinuation = SecondTab.first
    var pendingRoute: NamedConstant? = null

    lateinit var tabSelectedListener: TabSelectionLogger
    lateinit var pageChangeListener: TabPageChangeListener

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    /**
     * Forwards the state to every child that is a BaseFragment, then hides the bottom view for
     * both BACKGROUND and FOREGROUND; INACTIVE leaves it as it is.
     */
    override fun onBackStackChanged2(backStackLifeCircle: NavigationState) {
        super.onBackStackChanged2(backStackLifeCircle)
        val childCnt = childFragmentManager.fragments.size
        Log.info("FragmentLibrary", "onBackStackChanged($backStackLifeCircle) , childFragmentManager.fragments.size = $childCnt")
        val list = childFragmentManager.fragments
        for (childFragment in list) {
            Log.debug("FragmentLibrary", "onBackStackChanged($backStackLifeCircle) childFragment = $childFragment")
            if (childFragment is BaseFragment) {
                Log.error("FragmentLibrary", "onBackStackChanged($backStackLifeCircle) childFragment = $childFragment")
                childFragment.onBackStackChanged2(backStackLifeCircle)
            }
        }

        when (backStackLifeCircle) {
            NavigationState.INACTIVE -> {}
            NavigationState.BACKGROUND -> {
                setBottomViewVisible2("FragmentLibrary, BackStackLifeCircle.Empty", false)
            }

            NavigationState.FOREGROUND -> {
                setBottomViewVisible2("FragmentLibrary, BackStackLifeCircle.Foreground", false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<MainTabsLayoutBinding>(inflater, R.layout.fragment_library, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onActivityDestroy()
    }

    override fun onPause() {
        presenter.onActivityPause()
        super.onPause()
    }

    override fun onResume() {
        presenter.onActivityResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A missing arguments bundle and a missing key both give an empty string, which selects no
        // tab below.
        this.defaultTab = arguments?.getString("bundle_key_tab", "") ?: ""
        Log.warn("FragmentLibrary", "readBundle bundleDefaultTab = $defaultTab")

        // The presenter comes from the toolbar's cast button; it must exist before its listener is
        // set and before any lifecycle callback uses it.
        presenter = binding.toolbar.setupCastButton(requireActivity(), "FragmentLibrary")
        presenter.playbackListener = EventDispatcher(this, 6)

        binding.toolbar.setOnNavBackClickListener(FragmentAction(this, 0))
        binding.toolbar.setEditIconVisible(true)
        binding.toolbar.setOnEditIconClick(FragmentAction(this, 1))
        binding.toolbar.setOnRightTextClickListener(FragmentAction(this, 2))
        binding.toolbar.setOnLeftTextClickListener(FragmentAction(this, 3))

        binding.layoutFakeDialog.countView.text = "您要離開編輯嗎？"
        binding.layoutFakeDialog.titleView.text = "您尚未儲存編輯動作，要離開編輯嗎？"
        binding.layoutFakeDialog.subtitleView.text = "取消"
        binding.layoutFakeDialog.valueView.text = "儲存並離開"

        binding.layoutFakeDialog.subtitleView.setOnClickListener(TabClickListener(this, 0))
        binding.layoutFakeDialog.valueView.setOnClickListener(TabClickListener(this, 1))

        binding.layoutFakeDialog.root.setOnTouchListener(EmptyTouchListener())

        val viewPager = binding.viewPager
        val tabs = binding.tabs

        tabSelectedListener = TabSelectionLogger(viewPager)
        tabs.removeOnTabSelectedListener(tabSelectedListener)
        tabs.addOnTabSelectedListener(tabSelectedListener)

        // The tab listener is given the pager and the page listener the tabs, so each side holds a
        // reference to the other.
        pageChangeListener = TabPageChangeListener(tabs)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)

        // Keeps three pages on each side of the current one alive instead of recreating them.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = pagerAdapter
        pagerAdapter.attachTabs(tabs)

        // 依bundle參數切換到對應tab
        when (defaultTab) {
            "bookmark" -> viewPager.currentItem = 0
            "favorite_vod", "favorite" -> viewPager.currentItem = 1
            "favorite_channel" -> viewPager.currentItem = 2
        }
        // Keys other than the listed ones leave the pager on the item it opened on.
        defaultTab = ""
    }

    fun navigateToRoute() {
        // Does nothing when no route is pending; the route is cleared only after the handler
        // returns, so a throw leaves it pending.
        val route = pendingRoute ?: return
        ActionHandler(requireActivity(), 9).invoke(route)
        pendingRoute = null
    }

    fun observeEditState() {
        lifecycleScope.launch {
            // For FirstTab.instance, cancel and save text replace the edit and back icons, and
            // both SecondTab values restore them; any other state leaves the toolbar unchanged but
            // is still emitted.
            when (currentState) {
                FirstTab.instance -> {
                    binding.toolbar.setLeftTitle("取消")
                    binding.toolbar.setLeftTitleVisible(true)
                    binding.toolbar.setRightText("儲存")
                    binding.toolbar.setRightTitleVisible(true)
                    binding.toolbar.setEditIconVisible(false)
                    binding.toolbar.setNavBackVisible(false)
                }

                SecondTab.second, SecondTab.first -> {
                    binding.toolbar.setLeftTitle("")
                    binding.toolbar.setLeftTitleVisible(false)
                    binding.toolbar.setRightText("")
                    binding.toolbar.setRightTitleVisible(false)
                    binding.toolbar.setEditIconVisible(true)
                    binding.toolbar.setNavBackVisible(true)
                }
            }
            stateFlow.emit(currentState)
        }
    }

}
