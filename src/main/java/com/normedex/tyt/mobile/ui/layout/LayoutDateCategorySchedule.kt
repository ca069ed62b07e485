/*
 * Shows an EPG schedule in a grid list, either as one flat list or grouped by date with a row of
 * date tabs in the footer. setSchedule builds one tab per date that has entries and clicks the
 * first one. onTabClick takes a clicked tab and the date map, loads that date's rows into the
 * shared adapter, reapplies the remembered now-playing schedule and marks the tab selected.
 * setScheduleList fills the adapter directly. The grid layout manager needs a measured list, so
 * when the list has no width yet, layout-dependent work is handed to global-layout listeners, and
 * setNowSchedule checks gridLayoutManager to decide whether to wait.
 */
package com.normedex.tyt.mobile.ui.layout

import androidx.databinding.DataBindingUtil
import callback.PairCallback
import app.databinding.LabelRowBaseBinding
import app.databinding.ListWithEmptyViewBinding
import app.epg.schedule.EpgScheduleAdapter
import app.layout.filter.MultiActionCallback
import app.layout.filter.ScheduleLayoutManagerListener
import app.layout.filter.ScheduleSpanCountListener
import app.layout.filter.WidthReadyLayoutListener
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import sortstate.SortOrderNormal
import logging.AppLog

class LayoutDateCategorySchedule @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStylyeAttr: Int = 0) : ConstraintLayout(context, attrs, defStylyeAttr) {

    @JvmField val binding: ListWithEmptyViewBinding
    /**
     * One adapter serves both the flat and the date-grouped modes, and the companion's onTabClick
     * also replaces its rows.
     */
    @JvmField val adapter = EpgScheduleAdapter()
    /**
     * Stays null unless the list already had a width during init or other code assigns it;
     * setNowSchedule treats null as "not laid out yet".
     */
    @JvmField var gridLayoutManager: GridLayoutManager? = null
    /**
     * Kept even when the visible rows change, so onTabClick can select the same programme again in
     * the new date's rows.
     */
    private var nowSchedule: EpgScheduleDTO? = null
    @JvmField var lineup: EpgLineupDTO? = null

    init {
        binding = DataBindingUtil.inflate<ListWithEmptyViewBinding>(LayoutInflater.from(context), R.layout.layout_date_category_schedule, this, true)
        binding.footer.removeAllViews()
        binding.list.adapter = adapter
        binding.emptyView.titleView.text = resources.getString(R.string.player_schedule_empty_text)
        // A list with no width yet cannot size its grid, so a ScheduleLayoutManagerListener is
        // registered instead of building the layout manager here.
        if (binding.list.width > 0) {
            gridLayoutManager = adapter.createGridLayoutManager(binding.list)
            binding.list.layoutManager = gridLayoutManager
        } else {
            binding.list.viewTreeObserver.addOnGlobalLayoutListener(ScheduleLayoutManagerListener(this))
        }
    }

    /**
     * Date-grouped data never shows options. Each date with a non-empty list gets one tab, and
     * only the first such tab is clicked. For example, keys "Mon" with no entries and "Tue" with 3
     * entries give a single "Tue" tab, and clicking it loads 3 rows. An empty map leaves no tabs,
     * no rows and the empty view showing.
     */
    fun setSchedule(lineup: EpgLineupDTO?, schedule: LinkedHashMap<String, ArrayList<EpgScheduleDTO>>) {
        this.lineup = lineup
        adapter.showOptions = false
        // setting data
        binding.footer.removeAllViews()
        adapter.setSchedules(ArrayList<Any>())
        Log.e(TAG, "setSchedule $schedule")
        // This depends only on whether the map has keys, so a key mapped to an empty list still
        // hides the empty view.
        binding.emptyView.contentLayout.visibility = if (schedule.isEmpty()) VISIBLE else GONE
        var first = true
        schedule.keys.forEach { date ->
            schedule[date]?.let {
                if (!it.isNullOrEmpty()) {
                    val dateBinding = DataBindingUtil.inflate<LabelRowBaseBinding>(LayoutInflater.from(context), R.layout.widget_epg_schedule_tab, null, false)
                    val dateText = date
                    // mark date title
                    dateBinding.frame.tag = dateText
                    dateBinding.frame.setOnClickListener(com.google.android.material.snackbar.a(5, schedule, this))
                    // A zero width with equal weights splits the footer evenly, so two tabs each
                    // take half of it.
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.weight = 0.5f
                    dateBinding.label.text = date
                    binding.footer.addView(dateBinding.root, params)
                    if (first) {
                        dateBinding.text.visibility = VISIBLE
                        // The click is triggered in code, so the first date's rows load without
                        // any user input.
                        dateBinding.frame.performClick()
                    }
                    // This is only reached for dates that produced a tab, so empty dates never
                    // count as the first one.
                    first = false
                }
            }
        }
    }

    /**
     * When menuType is 1, options are shown and SortOrderNormal is put at index 0. Adapter
     * positions are then one higher than positions in schedules; for example, 3 schedules give 4
     * adapter items. The empty view is judged on schedules alone, not on the list with the header.
     */
    fun setScheduleList(lineup: EpgLineupDTO?, schedules: ArrayList<EpgScheduleDTO>) {
        this.lineup = lineup
        adapter.showOptions = lineup?.menuType == 1.toShort()
        binding.footer.removeAllViews()
        // setting data
        val scheduleDTOList = ArrayList<Any>(schedules)
        if (lineup?.menuType == 1.toShort()) {
            scheduleDTOList?.add(0, SortOrderNormal)
        }
        adapter.setSchedules(scheduleDTOList)
        binding.emptyView.contentLayout.visibility = if (!schedules.isNullOrEmpty()) GONE else VISIBLE
        binding.list.viewTreeObserver.addOnGlobalLayoutListener(ScheduleSpanCountListener(this))
        // This forces a layout pass, so the ScheduleSpanCountListener registered just above gets a
        // callback.
        requestLayout()
    }

    /**
     * The value is stored before the null check, so a null clears what later tab switches reapply.
     * An index of -1 from selectSchedule clears the adapter selection. With no layout manager yet,
     * WidthReadyLayoutListener waits for layout; otherwise work carrying the index is posted to
     * run on the list's message queue.
     */
    fun setNowSchedule(nowSchedule: EpgScheduleDTO?) {
        this.nowSchedule = nowSchedule

        val currentSchedule = nowSchedule ?: return
        val index = adapter.selectSchedule(currentSchedule)
        Log.e(TAG, "setNowSchedule index = $index, gridLayoutManager = $gridLayoutManager")
        if (index == -1) {
            adapter.selectedPosition = -1
        } else if (gridLayoutManager == null) {
            binding.list.viewTreeObserver.addOnGlobalLayoutListener(WidthReadyLayoutListener(this, 0, currentSchedule))
        } else {
            binding.list.post(androidx.core.content.res.a(index, 2, this))
        }
    }

    /**
     * Every footer child is deselected first, so at most one date tab shows as selected.
     */
    private fun setTabSelected(view: View) {
        val size = binding.footer.childCount
        for (i in 0 until size) {
            binding.footer.getChildAt(i)?.isSelected = false
        }
        view.isSelected = true
    }

    /**
     * Only the list's side padding changes, and its top and bottom padding are kept.
     */
    fun setDefaultPadding() {
        val resource = binding.list.resources
        binding.list.setPadding(
                resource.getDimensionPixelSize(R.dimen.dp25),
                binding.list.paddingTop,
                resource.getDimensionPixelSize(R.dimen.dp25),
                binding.list.paddingBottom)
        binding.footer.setPadding(0, 0, 0, 0)
    }

    fun setEmptyViewText(text: String) {
        binding.emptyView.titleView.text = text
    }

    /**
     * In the player, rows use the compact layout and the footer drops its gray background.
     */
    fun setIsInPlayer(isInPlayer: Boolean) {
        adapter.compactLayout = isInPlayer
        if (isInPlayer) {
            binding.footer.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.footer.setBackgroundColor(ContextCompat.getColor(context, R.color.grayF8))
        }
    }

    fun setOnScheduleClickListener(observer: PairCallback?) {
        adapter.itemCallback = MultiActionCallback(0, observer, this)
    }

    /**
     * The same start padding goes on the list and the footer, so the tabs line up with the rows.
     */
    fun setSchedulePaddingStart(padding: Int) {
        binding.list.setPadding(padding, binding.list.paddingTop, binding.list.paddingEnd, binding.list.paddingBottom)
        binding.footer.setPadding(padding, binding.footer.paddingTop, binding.footer.paddingEnd, binding.footer.paddingBottom)
    }

    fun setSchedulePaddingEnd(padding: Int) {
        binding.list.setPadding(binding.list.paddingLeft, binding.list.paddingTop, padding, binding.list.paddingBottom)
        binding.footer.setPadding(binding.footer.paddingLeft, binding.footer.paddingTop, padding, binding.footer.paddingBottom)
    }

    /** Empties the view: no lineup, no date tabs, no rows. */
    fun reset() {
        lineup = null
        binding.footer.removeAllViews()
        adapter.setSchedules(ArrayList<Any>())
    }

    /**
     * Only a flag of 1 turns showPlayout on; every other value, including DEFAULT_FLAG, turns it
     * off.
     */
    fun setSel(flag: Int) {
        adapter.showPlayout = (flag == 1)
    }

    companion object {
        private const val TAG = "LayoutDateCategorySchedule"
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun onTabClick(schedule: LinkedHashMap<String, ArrayList<EpgScheduleDTO>>, view: LayoutDateCategorySchedule, clickView: View) {
            // A tag that is not a String, or a date missing from the map, makes the click do
            // nothing beyond logging.
            val date = clickView.tag as? String
            AppLog.log("onTabClick ", date, TAG)
            date?.let { key ->
                val list = schedule[key] ?: return@let
                // A new ArrayList is passed, so the map's own list object is not handed to the
                // adapter.
                val scheduleDTOList = ArrayList(list)
                view.adapter.setSchedules(scheduleDTOList)
                // This runs after the rows are replaced, so the now-playing index is looked up
                // against the new date's rows.
                view.setNowSchedule(view.nowSchedule)
                view.setTabSelected(clickView)
                view.binding.list.viewTreeObserver.addOnGlobalLayoutListener(ScheduleSpanCountListener(view))
                view.requestLayout()
            }
        }

    }

}
