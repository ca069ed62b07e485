/*
 * Shows one section as a titled, horizontally scrolling row of items. setSection is the entry
 * point. It picks a layout manager from the section's template, shows or hides the header, stores
 * an Action on the title and icon, diffs the new metas into the one SectionMetaAdapter, and then
 * replaces metas. The companion's onRowScrollStateChanged moves a row 5 pixels when it sits at
 * either scroll edge, but it skips the two showcase templates. Click and bind callbacks are public
 * fields that outside code sets directly or through the setters.
 */
package com.normedex.tyt.mobile.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import com.pritedor.lib.api.sections.obj.Action
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Section
import callback.AdCallback
import functions.QuadArgAction
import app.databinding.ListBaseBinding
import app.layout.filter.RowBindingCallback
import app.layout.filter.RowClickListener
import app.layout.filter.RowDiffCallback
import app.layout.filter.RowScrollListener
import app.util.isTablet
import app.reflect.JavaTypeUtils
import app.epg.schedule.GridSpacingDecoration
import app.epg.schedule.SectionMetaAdapter
import app.handlers.ActionHandler
import app.events.AdPlayEvent

class LayoutRow(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    companion object {
        /**
         * Returns at once for showcase rows. Otherwise it reads the horizontal offset, total range
         * and visible extent, and rangeDiff is the furthest the row can scroll. When rangeDiff is
         * zero or less, the content fits, and the method returns after its scrollTo call.
         * Otherwise an offset of 0 scrolls right by 5, and a percentage of 1 or more scrolls left
         * by 5. Example: offset 300, range 1300 and extent 1000 give rangeDiff 300 and percentage
         * 1.0, so the row moves back 5 pixels.
         */
        @JvmStatic
        fun onRowScrollStateChanged(layoutRow: LayoutRow, rv: RecyclerView) {
            if (JavaTypeUtils.equalsNullSafe(layoutRow.template, Section.Template.Tid00000001ShowcasePort.template)
                || JavaTypeUtils.equalsNullSafe(layoutRow.template, Section.Template.Tid00000002ShowcaseLand.template)
            )   return

            val layoutManager = rv.layoutManager
            rv.computeHorizontalScrollRange()

            val offset = rv.computeHorizontalScrollOffset()
            val range = rv.computeHorizontalScrollRange()
            val extent = rv.computeHorizontalScrollExtent()
            val rangeDiff = (range - extent).toFloat()
            if (rangeDiff <= 0f) {
                Log.info("LayoutRow", "checkRecyclerViewScrollState offset = $offset, range = $range, extent = $extent")
                rv.scrollTo(5, 0)
                return
            }

            // Int divided by Float gives a Float, so the fraction is not truncated to 0 or 1.
            val percentage = offset / rangeDiff
            Log.info("LayoutRow", "checkRecyclerViewScrollState offset = $offset, range = $range, extent = $extent, (range - extent) = $rangeDiff, percentage = $percentage")
            when {
                offset == 0 -> rv.scrollBy(5, 0)

                percentage >= 1f -> {
                    Log.error("LayoutRow", "checkRecyclerViewScrollState offset = $offset, range = $range, extent = $extent, (range - extent) = $rangeDiff, percentage = $percentage")
                    rv.scrollBy(-5, 0)
                }
            }
        }
    }

    /**
     * Inflated and attached in init, it holds the RecyclerView, title and icon that every other
     * method uses.
     */
    private val binding: ListBaseBinding
    /**
     * One adapter lasts for the row's whole life. setSection hands it each section and dispatches
     * diffs to it rather than making a new one.
     */
    private val adapter = SectionMetaAdapter()
    /**
     * Holds the items shown now. setSection replaces it only after the diff is dispatched, so
     * during the diff it still holds the previous list.
     */
    @JvmField var metas: List<Meta> = ArrayList()
    /**
     * Holds the template of the last section given to setSection, or empty when that section had
     * none. The companion reads it to skip showcase rows.
     */
    var template: String = ""
        private set
    /**
     * Created once so setSection can remove and re-add the same instance.
     */
    private val scrollListener = RowScrollListener(this)

    init {
        val decoration = GridSpacingDecoration()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_row, this, true)
        // Single-span horizontal grid until setSection picks a manager for the template.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        binding.recyclerView.removeItemDecoration(decoration)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        adapter.itemCallback = ActionHandler(this, 12)

        binding.icon.setOnClickListener(RowClickListener(this, 0 ))
        binding.title.setOnClickListener(RowClickListener(this, 1 ))
    }


    /**
     * Rows given the same pool can reuse each other's item views.
     */
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        binding.recyclerView.setRecycledViewPool(recycledViewPool)
    }

    /**
     * Reads back the title view's text, giving empty when it has none.
     */
    val sectionTitle: String
        get() = binding.title.text?.toString() ?: ""

    fun setSection(d: Section) {
        // A section with null metas leaves the row untouched, including template, header and
        // items.
        val meta_list = d.metas ?: return
        val template = d.template ?: ""
        this.template = template
        // Menu rows use a staggered grid with one line of items on tablets and two on phones, and
        // every other template gets a single-span grid. The manager is replaced on each call
        // because a reused row may have held another template.
        if (JavaTypeUtils.equalsNullSafe(this.template, Section.Template.Tid00000007Menu.template)) {
            val spanSize = if (isTablet(context)) 1 else 2
            val layoutManager = androidx.recyclerview.widget.StaggeredGridLayoutManager(spanSize, StaggeredGridLayoutManager.HORIZONTAL)
            binding.recyclerView.layoutManager = layoutManager
        } else {
            val layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
        }
        scrollListener.let {
            binding.recyclerView.removeOnScrollListener(it) // Avoid duplicated addOnScrollListener
            binding.recyclerView.addOnScrollListener(it)
        }

        // Reset to visible first, since an earlier untitled section may have hidden them. A null
        // or empty title hides both views.
        binding.title.visibility = VISIBLE
        binding.icon.visibility = VISIBLE

        binding.title.text = d.title
        if (d.title.isNullOrEmpty()) {
            binding.title.visibility = GONE
            binding.icon.visibility = GONE
        }

        adapter.section = d
        adapter.scheduleBinder = RowBindingCallback(this, 0)
        val section_id = d.section_id
        // Favorite and progress_mark sources map to fixed library paths. Any other source uses the
        // section id, so id 42 gives /section/42.
        var action: Action?
        if (JavaTypeUtils.equalsNullSafe(d.meta_source, "favorite"))
            action = Action("/library/favorite")
        else if (JavaTypeUtils.equalsNullSafe(d.meta_source, "progress_mark"))
            action = Action("/library/bookmark")
        else
            action = Action("/section/" + section_id)
        binding.title.tag = action
        binding.icon.tag = action
        Log.warn("LayoutRow","setSection(${d.title}) , section_id = $section_id, template = ${d.template}")

        // Computes item changes against the new list and sends them to the adapter before metas is
        // replaced.
        DiffUtil.calculateDiff(RowDiffCallback(this, meta_list)).dispatchUpdatesTo(adapter)
        // If the row had no items before, the adapter is set again on the RecyclerView.
        if (this.metas == null || this.metas.isEmpty()) {
            binding.recyclerView.adapter = adapter
        }
        this.metas = meta_list

        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(AdPlayEvent(this, 1))

        // Manager, header visibility and items may all have changed, so a new layout pass is
        // requested.
        this.requestLayout()
    }


    /**
     * Callback slots for Java callers, where null means none is set. onViewClick has no setter and
     * is assigned directly.
     */
    @JvmField var onViewClick: AdCallback? = null
    @JvmField var rowTitleClickListener: AdCallback? = null
    @JvmField var rowMoreBtnClickListener: AdCallback? = null
    @JvmField var itemClickListener: AdCallback? = null
    @JvmField var bindScheduleListener: QuadArgAction? = null

    fun setOnBindScheduleListener(listener: QuadArgAction) {
        bindScheduleListener = listener
    }

    fun setOnItemClickListener(listener: AdCallback) {
        itemClickListener = listener
    }

    fun setOnRowMoreBtnClickListener(listener: AdCallback) {
        rowMoreBtnClickListener = listener
    }

    fun setOnRowTitleClickListener(listener: AdCallback) {
        rowTitleClickListener = listener
    }

}
