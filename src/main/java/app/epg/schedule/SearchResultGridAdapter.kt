/*
 * Shows search results as a grid of cards. Meta items become clickable WidgetCardView cells that
 * CardBinder sizes from the measured list width. Other items, such as the empty-state header, fall
 * back to LazyLoadAdapter. Attaching to a RecyclerView reads the spacing, measures the width and
 * installs the decoration. createLayoutManager2 builds a 1000-span grid whose lookup reads this
 * adapter's view types.
 */
package app.epg.schedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layout.filter.WidthReadyLayoutListener
import holder.SearchViewHolder
import app.ui.widget2.CardBinder
import app.ui.widget2.DynamicSize
import app.ui.widget2.WidgetCardView
import app.util.isTablet
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Section

class SearchResultGridAdapter : LazyLoadAdapter() {
    /**
     * Pixel gap between cards, read from resources on attach and 0 until then.
     */
    private var itemSpacing = 0
    /**
     * RecyclerView width minus its horizontal padding, and 0 until the view has been laid out.
     */
    private var parentWidth = 0
    /**
     * When set, tablet sizing is off for both the span lookup and card binding.
     */
    @JvmField var ignoreTabletTemplate = false
    private val phoneLayout = true
    private val headerItem = EmptyItem(0, "")
    private val spacingDecoration = GridMarginDecoration()

    override fun getItemViewType(position: Int): Int {
        // Meta items get view type 1001 while phoneLayout is true. The span lookup gives that type
        // 1000 / 8 = 125 spans (8 per row) on tablets, or 1000 / 3 = 333 spans (3 per row) on
        // phones.
        return when (metas[position]) {
            is Meta -> if (phoneLayout) 1001 else 1003

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun getItemCount() = metas.size

    override fun hasMeta(): Boolean {
        //check and detect empty grid
        return metas.find { it is Meta }?.let { true } ?: false
    }

    override fun createEmptyItem(): EmptyItem {
        return headerItem
    }

    override fun bindItem(holder: SearchViewHolder, position: Int) {
        val item = metas[position]
        if (item is EmptyItem && holder is LazyLoadEmptyViewHolder) {
            val binding = holder.binding
            item.iconResId.let {
                binding.iconView.setImageResource(it)
                // The icon shows only for a positive resource id, so 0 hides it.
                binding.iconView.visibility = if (it > 0) View.VISIBLE else View.GONE
            }

            binding.labelView.text = item.emptyMessage
            binding.labelView.setTextColor(item.messageColor)
        }

        val view = holder.itemView
        if (view is WidgetCardView) {
            val template = Section.Template.Tid00000003Port.template

            val meta = metas[position]
            // Non-Meta items stop here, so only Meta items reach the card binder.
            if (meta !is Meta) {
                return
            }
            // Same rule as createLayoutManager2, so span sizes and card sizes agree.
            val isTablet = isTablet(view.context) && !ignoreTabletTemplate
            val timeFormat = CardBinder.timeFormat

            CardBinder.bindTemplateCard(
                parentWidth,
                template,
                meta as Meta,
                view,
                0,
                DynamicSize(itemSpacing),
                isTablet,
                16
            )
        }
    }

    fun updateParentWidth(view: RecyclerView) {
        if (view.width > 0) {
            // For example, a 1080 px list with 24 px padding on each side gives 1032; every item
            // is then rebound at that width.
            parentWidth = view.width - view.paddingStart - view.paddingEnd
            Log.debug("RVSearchResultGridAdapter", "detect parent width = $parentWidth")
            notifyDataSetChanged()
        } else {
            // Width is still 0 before the first layout, so measuring is left to a global layout
            // listener holding this adapter.
            view.viewTreeObserver.addOnGlobalLayoutListener(
                WidthReadyLayoutListener(
                    view,
                    4,
                    this
                )
            )
        }
    }

    fun createLayoutManager2(context: Context): GridLayoutManager {
        val isTablet = isTablet(context)
        val layoutIsTablet = if (!ignoreTabletTemplate) isTablet else false
        Log.info("RVSearchResultGridAdapter", "createLayoutManager() isTablet = $layoutIsTablet, isIgnoreTabletTemplate = $ignoreTabletTemplate")

        val layoutManager = GridLayoutManager(
            context,
            1000
        ).apply {
            // itemSpacing is set only in onAttachedToRecyclerView, so a manager built before
            // attaching gives the decoration 0 spacing.
            spacingDecoration.spacing = itemSpacing
            spanSizeLookup = AdapterSpanSizeLookup(
                this@SearchResultGridAdapter,
                this,
                layoutIsTablet
            )
        }
        return layoutManager
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemSpacing = recyclerView.resources.getDimensionPixelOffset(R.dimen.LENGTH_24)
        updateParentWidth(recyclerView)
        spacingDecoration.let {
            recyclerView.run {
                // Removing first keeps a single copy of the decoration if the adapter is attached
                // again.
                removeItemDecoration(it)
                addItemDecoration(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.error("RVSearchResultGridAdapter", "onCreateViewHolder, viewType = $viewType")
        val holder = when (viewType) {
            1001,
            1003 -> {
                val view = WidgetCardView(parent.context).apply {
                    // A click hands the tapped card itself to itemCallback, if one is set.
                    setOnClickListener(View.OnClickListener { view ->
                        (view as? WidgetCardView)?.run {
                            Log.error("RVSearchResultGridAdapter", ">> item clicked: $tag in " + metas.size)
                            itemCallback?.invoke(this)
                        }
                    })
                }
                SearchViewHolder(view)
            }

            else -> {
                super.createItemViewHolder(parent, viewType)
            }
        }

        return holder
    }
}
