/*
 * Drives a filter results grid. FilterItem rows show a filter panel, Meta rows show portrait
 * cards, and any other element falls through to the LazyLoadAdapter base class. Each filter-panel
 * holder builds a FilterPanelLayout inside a LinearLayout, and the newest pair is tracked in
 * filterPanel and filterPanelParent. On detach the panel is removed from its container, with the
 * container's height pinned first; on reattach it is put back. filterPanelCallback is told (false,
 * panel) or (true, panel) for each move. Card width comes from the RecyclerView's inner width, and
 * item spacing is shared by the cards and the CardMarginDecoration.
 */
package app.epg.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import api.filter.model.FilterItem;
import app.layout.filter.FilterPanelLayout;
import app.layout.filter.WidthReadyLayoutListener;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;
import app.handlers.ActionHandler;
import app.util.CommonUtils;
import holder.SearchViewHolder;
import app.ui.widget2.CardBinder;
import app.ui.widget2.DynamicSize;
import app.ui.widget2.WidgetCardView;

public final class FilterContentAdapter extends LazyLoadAdapter {
    /**
     * Newest panel. bindItem falls back to it when the holder's container is empty, and the attach
     * and detach hooks move it in and out of filterPanelParent.
     */
    public FilterPanelLayout filterPanel;
    /**
     * Container of the tracked panel; it is also the item view of its FilterPanelHolder.
     */
    public LinearLayout filterPanelParent;
    public AdCallback itemClickCallback;
    /**
     * Receives (true, panel) when the panel is placed into its container and (false, panel) after
     * it is removed. When null, neither notice is sent.
     */
    public Function2 filterPanelCallback;

    /**
     * A single instance, so the remove-then-add in onAttachedToRecyclerView never stacks two
     * copies.
     */
    public final CardMarginDecoration itemDecoration = new CardMarginDecoration();
    /**
     * Empty-state content that createEmptyItem returns: a drawable and a fixed message.
     */
    public final EmptyItem emptyState = new EmptyItem(R.drawable.ic_filter_empty,
            "\u5f88\u62b1\u6b49\uff0c\u66ab\u6642\u6c92\u6709\u60a8\u7be9\u9078\u7684\u5f71\u7247");

    @Override
    public final void bindItem(SearchViewHolder holder, int position) {

        Object object = super.metas.get(position);
        // The element and the holder must match by type. A FilterItem given to a card holder, or
        // the reverse, binds nothing.
        if((object instanceof FilterItem) && (holder instanceof FilterPanelHolder)){
            Collection options = ((FilterItem) object).getFilterOptions();
            // A panel is bound only when the filter item has options. A null or empty option set
            // leaves the panel showing what it had.
            if(options!=null&&!options.isEmpty()){
                // If the panel is not in the container right now (for example after a detach),
                // the tracked panel is used instead. Any error is only logged.
                try{
                    View child = ((FilterPanelHolder) holder).panelContainer.getChildAt(0);
                    FilterPanelLayout target = child != null ? (FilterPanelLayout) child : this.filterPanel;
                    target.setData((FilterItem) object);
                }
                catch(Exception e){
                    com.bumptech.glide.l_2.f("onBindViewHolder2 filterPanelParent.getChildAt(0) as LayoutFilterPanel exception ",
                            e.getMessage(), "RVFilterContentAdapter");
                }

            }
        }
        else if((object instanceof Meta) && (holder instanceof CardHolder)){
            Meta section = (Meta)super.metas.get(position);
            WidgetCardView widgetCardView = ((CardHolder) holder).card;

            // Every card is sized for the portrait template, whatever the meta's own template,
            // using contentWidth and itemSpacing. Both are 0 until onAttachedToRecyclerView has
            // run.
            CardBinder.bindTemplateCard(
                contentWidth,
                Section.Template.Tid00000003Port.getTemplate(),
                section,
                widgetCardView,
                position,
                new DynamicSize(itemSpacing),
                false,
                64
            );
            // A null title becomes an empty string so setBottomTitle always gets text. The
            // subtitle is always blanked.
            String comment1 = section.getTitle();
            if (comment1 == null) {
                comment1 = "";
            }
            widgetCardView.setBottomTitle(2, comment1);
            widgetCardView.setBottomSubTitle(1, "");
        }
    }

    @Override
    public final boolean hasMeta() {
        // Scans metas for the first Meta; FilterItem entries alone do not count. Example:
        // [FilterItem, Meta] stops at the second element and returns true, while [FilterItem] runs
        // off the end with obj null and returns false.
        Collection metas = super.metas;
        Object obj;
        if (metas == null || metas.isEmpty()) {
            return false;
        }
        Iterator iterator = super.metas.iterator();
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            } else {
                obj = iterator.next();
            }
        } while (!(obj instanceof Meta));
        return obj != null;
    }

    @Override
    public final int getItemCount() {
        // metas must be non-null here; unlike hasMeta, this does no check.
        return super.metas.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // FilterItem maps to 2 and Meta to 1001. FilterSpanSizeLookup gives type 2 a whole row and
        // type 1001 a share of the spans.
        Object getItem = super.metas.get(position);
        if (getItem instanceof FilterItem) {
            return 2;
        }
        if (getItem instanceof Meta) {
            return 1001;
        }
        return super.getItemViewType(position);
    }

    /**
     * Inner width is the width minus start and end padding; for example, 1080 wide with 24 padding
     * on each side gives 1032. Before layout the width is 0, so a WidthReadyLayoutListener is
     * registered on the view tree instead of storing 0.
     */
    public final void updateContentWidth(RecyclerView recyclerView) {
        if (recyclerView.getWidth() > 0) {
            this.contentWidth = (recyclerView.getWidth() - recyclerView.getPaddingStart()) - recyclerView.getPaddingEnd();
        } else {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new WidthReadyLayoutListener(recyclerView, 2, this));
        }
    }
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Spacing is read before the width update and before the decoration is added, so the
        // decoration and every card bound later use the same value.
        this.itemSpacing = recyclerView.getResources().getDimensionPixelOffset(R.dimen.item_spacing);
        this.itemDecoration.spacing = this.itemSpacing;
        updateContentWidth(recyclerView);
        // Removing first keeps a repeated attach from adding the shared decoration twice.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        SearchViewHolder viewHolder;
        // Type 2 builds the filter panel row and 1001 a card; any other type goes to the base
        // class.
        if (viewType != 2) {


            if (viewType != 1001) {
                androidx.concurrent.futures.a.w("onCreateViewHolder(), viewType = ", viewType,
                        ", viewHolder = EmptyViewHolder", "RVFilterContentAdapter");
                viewHolder = super.createItemViewHolder(view, viewType);
            } else {
                WidgetCardView card = new WidgetCardView(view.getContext());
                card.setOnClickListener(new androidx.mediarouter.app.a(this, 16));
                viewHolder = new CardHolder(card);
            }
        } else {

            // The panel sits inside a plain LinearLayout, so the row keeps a view in the list
            // while the panel itself is taken out on detach.
            LinearLayout parent = new LinearLayout(view.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
            // content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            FilterPanelLayout panel = new FilterPanelLayout(view.getContext(), null, 0 /* defStyle */);
            // Each new panel gets fresh, empty maps before anything else touches it.
            panel.selectedTexts = new HashMap<>();
            panel.selectedIds = new HashMap<>();
            panel.adaptersByType = new HashMap<>();
            // Orientation 1 is vertical. Styling is skipped in the layout editor preview.
            if (!panel.isInEditMode()) {
                panel.setOrientation(1);
                panel.setClipToPadding(false);
                panel.setClipChildren(false);
                panel.setPadding(0, panel.getResources().getDimensionPixelOffset(R.dimen.filter_panel_padding_top), 0, 0);
            }

            parent.addView(panel, layoutParams);
            Function2 function2 = this.filterPanelCallback;
            if (function2 != null) {
                function2.invoke(true, panel);
            }
            // Each panel holder created replaces the tracked panel and parent, so only the newest
            // pair is moved by the window hooks.
            this.filterPanelParent = parent;
            this.filterPanel = panel;
            parent.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            panel.setOnFilterTypeValueMapChangeListener(new ActionHandler(this, 20));
            Log.d("RVFilterContentAdapter", "onCreateViewHolder(), viewType = " + viewType + ", viewHolder = FilterPanelVH");
            viewHolder = new FilterPanelHolder(parent);
        }
        return (RecyclerView.ViewHolder) viewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Undoes the addItemDecoration made in onAttachedToRecyclerView.
        recyclerView.removeItemDecoration(this.itemDecoration);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof FilterPanelHolder) {
            FilterPanelLayout panel = this.filterPanel;
            View recyclerView = super.recyclerView;
            Log.d("RVFilterContentAdapter", "onViewAttachedToWindow(), holder = " + viewHolder + ", layoutFilterPanel = " + panel + ", recyclerView.height = " + (recyclerView != null ? Integer.valueOf(recyclerView.getHeight()) : null));

            FilterPanelLayout panel2 = this.filterPanel;
            ViewGroup parent = this.filterPanelParent;
            // The panel is re-added only when it is missing from its container, as after
            // onViewDetachedFromWindow. If it is already there, nothing happens and the callback
            // is not repeated.
            if (panel2 != null && parent != null) {
                if(parent.indexOfChild(panel2) == -1){
                    // The panel is taken out of any other parent first, because addView throws for
                    // a child that already has a parent.
                    CommonUtils.removeFromParent(panel2);
                    ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
                    if (parentParams != null) {
                        // Releases the height pinned on detach, back to WRAP_CONTENT.
                        parentParams.height = -2;
                    }
                    parent.addView(panel2);

                    Function2 function2 = this.filterPanelCallback;
                    if (function2 != null) {
                        function2.invoke(true, panel2);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof FilterPanelHolder) {
            FilterPanelLayout panel = this.filterPanel;
            ViewGroup parent = this.filterPanelParent;


            View recyclerView = super.recyclerView;
            Log.e("RVFilterContentAdapter", "onViewDetachedFromWindow(), holder = " + viewHolder + ", layoutFilterPanelParent.height = " + (parent != null ? Integer.valueOf(parent.getHeight()) : null) + ", recyclerView.height = " + (recyclerView != null ? Integer.valueOf(recyclerView.getHeight()) : null));
            if (panel != null && parent != null) {
                // The container's current height is written into its params before its children
                // go, so the row keeps its size rather than collapsing while empty. A height of 0
                // is never pinned.
                if (parent.getHeight() > 0) {
                    ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = parent.getHeight();
                    }
                }


                // Takes the panel out; onViewAttachedToWindow puts it back and releases the pinned
                // height.
                parent.removeAllViews();
                Function2 function2 = this.filterPanelCallback;
                if (function2 != null) {
                    function2.invoke(false, panel);
                }


            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof FilterPanelHolder) {
            Log.c("RVFilterContentAdapter", "onViewRecycled(), holder = " + viewHolder);
        }
    }

    @Override
    public final EmptyItem createEmptyItem() {
        // Always returns the same instance.
        return this.emptyState;
    }

    /**
     * Inner width of the RecyclerView in pixels; it stays 0 until the view has been measured.
     */
    public int contentWidth;

    /**
     * Pixel value of item_spacing, set on attach and copied into itemDecoration.
     */
    public int itemSpacing;
}
