package app.player5

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import app.ad.ui.TabItem
import app.databinding.FragmentBinding
import app.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R

/**
 * The base of the player screens (ChannelFragment, VodFragment): the player layout
 * (fragment_player) and its binding, whether the view is created, and the key, touch and content
 * position hooks the screens fill in.
 */
open class BasePlayerFragment : BaseFragment() {

    lateinit var binding: FragmentBinding

    /** The binding of the created view; null before onCreateView and after onDestroyView. */
    var viewBinding: FragmentBinding? = null

    var isOnViewCreated = false

    /** Set when the screen was hidden: the next channel notice only opens the player area. */
    var isFragmentInitiated = false

    val isViewCreated: Boolean get() = isOnViewCreated

    /** The screen is going away for good: being removed, or its activity is finishing. */
    val isFragmentFinishing: Boolean get() = isRemoving || activity?.isFinishing == true
    val rootBinding: FragmentBinding? get() = viewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = viewBinding ?: DataBindingUtil.inflate<FragmentBinding>(inflater, R.layout.fragment_player, container, false)
        binding = inflated
        viewBinding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isOnViewCreated = true
        val tabs = binding.tabLayout
        tabs.removeAllTabs()
        for (item in createTabs()) {
            tabs.addTab(tabs.newTab().setText(item.title).setTag(item))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onBottomSheetTabSelected(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = onBottomSheetTabSelected(tab)
        })
    }

    /** The tabs of the bottom sheet: each item's title labels its tab, and the item is its tag. */
    open fun createTabs(): ArrayList<TabItem> = ArrayList()

    open fun onBottomSheetTabSelected(tab: TabLayout.Tab) {}

    override fun onDestroyView() {
        isOnViewCreated = false
        viewBinding = null
        super.onDestroyView()
    }

    /** Touches of the activity reach the player screen here. */
    override fun onActivityTouch(event: MotionEvent): Boolean = dispatchTouchEvent(event)

    open fun dispatchTouchEvent(ev: MotionEvent?): Boolean = onDispatchTouchEvent(ev)

    open fun onDispatchTouchEvent(event: MotionEvent?): Boolean = false

    /** Shows or hides the status and navigation bars (hidden ones come back for a while on a swipe). */
    fun setSystemBarsVisible(who: String, visible: Boolean) {
        Log.info("BasePlayerFragment", "setSystemBarsVisible($visible), who = $who")
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Shows or hides the banner under the player. */
    fun setAdBannerVisible(visible: Boolean) {
        binding.adBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Leaves the player screen: back to the screen under it. */
    fun popFragment() {
        parentFragmentManager.popBackStack()
    }

    /** A key the screen handles itself returns true. */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean =
        (event.action == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event)) || super.onKeyEvent(keyCode, event)

    /** Where the content plays now and how long it is, in milliseconds; 0 while unknown. */
    open fun getContentPosition(): Long = 0L

    open fun getContentDuration(): Long = 0L
}
