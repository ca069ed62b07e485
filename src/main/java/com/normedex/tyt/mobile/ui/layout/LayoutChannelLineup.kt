/*
 * Shows channel lineups in a vertical list (secondaryList) under a horizontal row of category
 * pills (primaryList), and tracks whether the adapter's selected row is on screen. Row clicks,
 * pill clicks and icon taps arrive at ChannelLineupHandler, which reads the view's tag and calls
 * the matching listener field. onScrollStateChanged recomputes the on-screen state and reports it
 * to onSelectedItemScrollStateListener; setCurrentLineup and setLineups both call it.
 * currentLineup and currentSchedule are shared state, and switching to a lineup with a different
 * cdn clears the schedule.
 */
package com.normedex.tyt.mobile.ui.layout

import com.normedex.tyt.mobile.R
import app.epg.schedule.CategoryAdapter
import app.epg.schedule.EpgLineupAdapter
import app.layout.filter.ChannelLineupScrollListener
import app.layout.filter.ScreenPosition
import app.databinding.PageWithEmptyViewBinding
import app.databinding.TitleBinding
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.concurrent.futures.a
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import callback.AdCallback

class LayoutChannelLineup @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val epgLineupsLayoutManagerLazy = lazy { LinearLayoutManager(context) }
    // The picture URL is built at call time from liTVConfig, so setLiTVConfig can come after
    // construction; with no config the URL is an empty string.
    private val rvEpgLineupItemAdapterLazy = lazy { EpgLineupAdapter { path -> liTVConfig?.getPicsURL(path as String) ?: "" } }
    private val categoryLayoutManagerLazy = lazy { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
    private val rvPillButtonAdapterLazy = lazy { CategoryAdapter() }
    private val snapToStartSmoothScrollerLazy = lazy<RecyclerView.SmoothScroller> {
        object : LinearSmoothScroller(context) {
            /**
             * SNAP_TO_START lines the target row up with the top edge of the list when this
             * scroller reaches it.
             */
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    @JvmField var currentLineup: EpgLineupDTO? = null

    @JvmField var currentSchedule: EpgScheduleDTO? = null
    fun setCurrentSchedule(schedule: EpgScheduleDTO?) {
        currentSchedule = schedule
        // Only the row at the adapter's selectedPosition is redrawn. Any exception from that call
        // is swallowed, so the new schedule stays stored either way.
        rvEpgLineupItemAdapter.apply { try {
            val selectedPosition = rvEpgLineupItemAdapter.selectedPosition
            rvEpgLineupItemAdapter.notifyItemChanged(selectedPosition)
        } catch (e: Exception) {
        } }
    }

    private var selectedItemScrollState: ScreenPosition = ScreenPosition.InScreen

    @JvmField var liTVConfig: ILiTVConfig? = null

    private val epgLineupsLayoutManager by epgLineupsLayoutManagerLazy
    private val rvEpgLineupItemAdapter by rvEpgLineupItemAdapterLazy
    private val categoryLayoutManager by categoryLayoutManagerLazy
    private val rvPillButtonAdapter by rvPillButtonAdapterLazy
    private val snapToStartSmoothScroller by snapToStartSmoothScrollerLazy

    private val scrollStateListener = ChannelLineupScrollListener(this)

    private var onSelectedItemScrollStateListener: ((ScreenPosition) -> Any?)? = null
    @JvmField var onLineupItemClickListener: ((EpgLineupDTO) -> Any?)? = null
    private var onLineupRightIconClickListener: ((EpgLineupDTO) -> Any?)? = null
    private var onCategoryClickLoadLineupListener: ((EpgCategoryDTO) -> Any?)? = null

    @JvmField var onBindScheduleListener: ((TextView, EpgLineupDTO) -> Any?)? = null
    @JvmField var onFavoriteIconUpdateListener: ((EpgLineupDTO, ImageView) -> Any?)? = null
    @JvmField var onFavoriteAddRemoveIconClickListener: ((View) -> Any?)? = null

    val binding: PageWithEmptyViewBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.layout_channel_lineup, this, true)


    // Handler modes: 0 row click, 1 logo request forwarded to the right-icon listener, 2 pill
    // click, 3 favorite icon. Binder (app.layout.filter.ChannelLineupBinder) modes: 0 favorite icon, 1 programme title.
    init {
        binding.secondaryList.layoutManager = epgLineupsLayoutManager
        binding.secondaryList.adapter = rvEpgLineupItemAdapter
        rvEpgLineupItemAdapter.onLogoRequest = ChannelLineupHandler(1)
        rvEpgLineupItemAdapter.onBindItem = app.layout.filter.ChannelLineupBinder(this, 0)
        rvEpgLineupItemAdapter.onBindTitle = app.layout.filter.ChannelLineupBinder(this, 1)

        binding.primaryList.run {
            layoutManager = categoryLayoutManager
            adapter = rvPillButtonAdapter
            apply {
                // Removing before adding keeps the pill decoration on the list exactly once.
                removeItemDecoration(rvPillButtonAdapter.itemDecoration)
                addItemDecoration(rvPillButtonAdapter.itemDecoration)
            }
            this@LayoutChannelLineup.rvPillButtonAdapter.itemCallback = (
                    ChannelLineupHandler(2))
        }

        rvEpgLineupItemAdapter.itemCallback = ChannelLineupHandler(3)
        rvEpgLineupItemAdapter.onItemClick = ChannelLineupHandler(0)
    }

    fun getSelectedItemScrollState(): ScreenPosition {
        return selectedItemScrollState
    }

    fun onScrollStateChanged() {
        val selectIndex = rvEpgLineupItemAdapter.selectedPosition
        // A value of -1 means no row is selected, which always counts as OutOfScreen.
        if(selectIndex == -1) {
            selectedItemScrollState = ScreenPosition.OutOfScreen
            onSelectedItemScrollStateListener?.invoke(selectedItemScrollState)
            // 輸出 OutOfScreen log
            a.w("onScrollStateChanged, selected index = ", selectIndex, ", OutOfScreen", "LayoutChannelLineup")
            return
        }

        val firstPos = epgLineupsLayoutManager.findFirstVisibleItemPosition()
        // The +1 widens the visible window by one row: with rows 3 to 8 visible, a selected index
        // of 9 still counts as InScreen, while 10 is OutOfScreen.
        val lastPos = epgLineupsLayoutManager.findLastVisibleItemPosition()+1
        val tempSelectedItemScrollState = if (selectIndex in firstPos..lastPos) {
            ScreenPosition.InScreen
        } else {
            ScreenPosition.OutOfScreen
        }
        // selectedItemScrollState is logged before it is overwritten, so the line shows the old
        // and new state side by side.
        Log.d("LayoutChannelLineup",
            "onScrollStateChanged, selected index = $selectIndex, firstPos = $firstPos, lastPos = $lastPos, selectedItemScrollState = $selectedItemScrollState, tempSelectedItemScrollState = $tempSelectedItemScrollState")

        selectedItemScrollState = tempSelectedItemScrollState
        // The listener fires on every call, even when the state has not changed.
        onSelectedItemScrollStateListener?.invoke(selectedItemScrollState)
    }

    fun hasLineupItems(): Boolean {
        return rvEpgLineupItemAdapter.items.size > 0
    }

    fun refreshVisibleItems() {
        try {
            val firstPos = epgLineupsLayoutManager.findFirstVisibleItemPosition()
            if (firstPos != RecyclerView.NO_POSITION) {
                // The range runs from the first visible row to the end of the list, not just the
                // visible rows: with 20 items and row 5 at the top, rows 5 to 19 are rebound.
                // NO_POSITION, which the layout manager returns when no row is laid out, skips the
                // refresh.
                rvEpgLineupItemAdapter.notifyItemRangeChanged(firstPos, rvEpgLineupItemAdapter.items.size - firstPos)
            }
        } catch (e: Exception) {
        }
    }

    fun onChannelChanged() {
        // Without a currentLineup there is nothing to scroll to.
        val lineup = currentLineup ?: return
        val index = rvEpgLineupItemAdapter.findIndexByCdn(lineup)
        Log.e("LayoutChannelLineup", "onChannelChanged, index = " + index)
        val offset = 0

        // Scrolling stops first so a running fling doesn't move the list after the jump. A lineup
        // that isn't found (negative index) scrolls to the top instead, and offset 0 places the
        // row at the top edge.
        binding.secondaryList.stopScroll()
        epgLineupsLayoutManager.scrollToPositionWithOffset(if (index < 0) 0 else index, offset)
    }

    fun setCurrentLineup(lineup: EpgLineupDTO?) {
        val oldLineup = currentLineup
        val newLineup = lineup
        // The schedule is cleared only when both lineups are non-null and their cdn differs; going
        // from null or to null keeps it.
        if(newLineup != null && oldLineup != null) {
            if(oldLineup.cdn != newLineup.cdn) {
                setCurrentSchedule(null) //清除現在選擇的Lineup的Schedule
            }

        }

        currentLineup = lineup
        // A null lineup is stored but skips the scroll-state check.
        if(lineup == null) {
            return
        }
        rvEpgLineupItemAdapter.findIndexByCdn(lineup)

        onScrollStateChanged()
    }

    fun setCategories(categoryList: ArrayList<Any>) {
        rvPillButtonAdapter.setItems(categoryList)
        // The first pill, DEFAULT_INDEX 0, is selected and scrolled into view on every call,
        // dropping any earlier pill selection.
        rvPillButtonAdapter.setSelectedPosition(DEFAULT_INDEX)

        binding.primaryList.scrollToPosition(DEFAULT_INDEX)
        binding.primaryList.visibility = VISIBLE
    }

    fun setEmptyViewText(text: String) {
        binding.emptyView.titleView.text = text
    }

    fun setFavoriteVisible(visible: Boolean) {
        // Unlike setIsInPlayer, nothing is redrawn here, so rows already bound keep their look
        // until they are rebound.
        rvEpgLineupItemAdapter.showPlaceholder = visible
    }

    fun setIsInPlayer(isInPlayer: Boolean) {
        rvEpgLineupItemAdapter.compact = isInPlayer

        // The whole list is redrawn so bound rows pick up the new compact flag; an empty list is
        // left alone.
        if (!rvEpgLineupItemAdapter.items.isNullOrEmpty()) rvEpgLineupItemAdapter.notifyDataSetChanged()

        binding.imageView.visibility = if(isInPlayer) View.VISIBLE else View.GONE
    }

    fun setLiTVConfig(liTVConfig: ILiTVConfig?) {
        this.liTVConfig = liTVConfig
    }

    fun setLineups(lineups: ArrayList<EpgLineupDTO>) {
        // The adapter gets a copy, so later changes to the caller's list don't reach it.
        rvEpgLineupItemAdapter.setItems(ArrayList(lineups))
        when {
            //為空則顯示空畫面
            lineups.isEmpty() -> binding.emptyView.contentLayout.visibility = View.VISIBLE

            else -> {
                binding.emptyView.contentLayout.visibility = View.GONE

                // Re-applying the same currentLineup keeps its schedule, since the cdn matches.
                // When that lineup is non-null it also runs the scroll check, so the state
                // listener fires twice here.
                setCurrentLineup(currentLineup)
                onScrollStateChanged()
                epgLineupsLayoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    fun setOnBindScheduleListener(listener: ((TextView, EpgLineupDTO) -> Any?)?) {
        onBindScheduleListener = listener
    }

    fun setOnCategoryClickLoadLineupListener(listener: ((EpgCategoryDTO) -> Any?)?) {
        onCategoryClickLoadLineupListener = listener
    }

    fun setOnFavoriteAddRemoveIconClickListener(listener: ((View) -> Any?)?) {
        onFavoriteAddRemoveIconClickListener = listener
    }

    fun setOnFavoriteIconUpdateListener(listener: ((EpgLineupDTO, ImageView) -> Any?)?) {
        onFavoriteIconUpdateListener = listener
    }

    fun setOnLineupItemClickListener(listener: ((EpgLineupDTO) -> Any?)?) {
        onLineupItemClickListener = listener
    }

    fun setOnLineupRightIconClickListener(listener: ((EpgLineupDTO) -> Any?)?) {
        onLineupRightIconClickListener = listener
    }

    fun setOnSelectedItemScrollStateListener(listener: ((ScreenPosition) -> Any?)?) {
        onSelectedItemScrollStateListener = listener
        // Removing before adding keeps scrollStateListener registered only once, however often
        // this setter runs.
        binding.secondaryList.removeOnScrollListener(scrollStateListener)
        binding.secondaryList.addOnScrollListener(scrollStateListener)
    }

    private inner class ChannelLineupHandler(private val mode: Int) : View.OnClickListener, AdCallback {
        /**
         * As an AdCallback, the argument is cast to View and handled like a click, so both
         * callback styles share one dispatch by mode.
         */
        override fun invoke(p1: Any?): Any? = onClick(p1 as View)
        override fun onClick(view: View) {
            when (mode) {
                // Modes 0 and 1 act only when the view's tag is an EpgLineupDTO, and other tags
                // are ignored.
                0 -> (view.tag as? EpgLineupDTO)?.run {
                    onLineupItemClickListener?.invoke(this)
                }

                1 -> (view.tag as? EpgLineupDTO)?.run {
                    onLineupRightIconClickListener?.invoke(this)
                }

                2 -> onPillButtonClick(this@LayoutChannelLineup, view)

                3 -> onFavoriteAddRemoveIconClickListener?.invoke(view)

                else -> { }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        fun onPillButtonClick(lineup: LayoutChannelLineup, view: View) {
            Log.e("LayoutChannelLineup",
                "rvPillButtonAdapter onClick " + view.tag)
            (view.tag as? EpgCategoryDTO)?.run {
                val adapter = lineup.rvPillButtonAdapter
                // Items that are not EpgCategoryDTO are skipped. With pills [id 3, id 7], a tap on
                // the view tagged id 7 selects index 1, and no match gives -1.
                val selectedIndex = adapter.items.indexOfFirst {
                    it is EpgCategoryDTO && it.categoryId == categoryId
                }
                adapter.setSelectedPosition(selectedIndex)

                // The listener fires on every tap, including a second tap on the pill that is
                // already selected.
                lineup.onCategoryClickLoadLineupListener?.invoke(this)
            }
        }

    }
}
