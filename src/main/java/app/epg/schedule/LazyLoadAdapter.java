/*
 * Base adapter for a list that fetches further pages when the user reaches its end. The scroll
 * listener is registered on attach; it sets isLazyLoading, calls showLoadingFooter and then calls
 * onLoadMoreListener. A load ends in one of two ways. appendMetas drops the footer, adds rows or
 * an empty row, and clears the flag. onPageLimit stops further loads until setSectionList replaces
 * the list. metas mixes data rows with LoadingItem and EmptyItem markers, and the markers get
 * their own view types and holders.
 */
package app.epg.schedule;

import app.databinding.AbstractEmptyBinding;
import app.databinding.AbstractIconTextBinding;
import factory.ViewHolderFactory;
import app.layout.filter.PlayerActionCallback;
import functions.Action2;
import holder.EmptyViewHolder;
import holder.SearchViewHolder;
import text.StringBuilders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;

public abstract class LazyLoadAdapter extends RvBaseAdapter {
    /**
     * Set by the scroll listener when a load starts; while it is true, further scroll events start
     * nothing.
     */
    public boolean isLazyLoading;
    /**
     * Set by onPageLimit and cleared only by setSectionList; while it is true, no more pages are
     * requested.
     */
    public boolean isPageLimit;
    /**
     * Invoked after the footer appears. When it is null no load runs, and isLazyLoading stays true
     * until appendMetas, onPageLimit or setSectionList.
     */
    public Action2 onLoadMoreListener;
    public ArrayList<Object> metas = new ArrayList<>();
    public final LazyLoadScrollListener scrollListener = new LazyLoadScrollListener(this);

    public final void showLoadingFooter() {
        // Drops an old empty row, matched through EmptyItem equality with a new item from
        // createEmptyItem.
        this.metas.remove(createEmptyItem());
        // One footer: each call of a load that has not begun yet would add another and scroll to it.
        removeLoadingItems();
        this.metas.add(LoadingItem.LOADING);
        // An empty row may have gone and the footer came: the whole list is told it changed.
        notifyDataSetChanged();
        // The footer is now the last row; scrolling is skipped when the adapter holds no
        // RecyclerView.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(this.metas.size() - 1);
        }
    }

    public final void appendMetas(ArrayList<Object> arrayList) {
        // Size before the footer is removed; it is used only for the log line.
        int size = this.metas.size();
        removeLoadingItems();
        addMetas(arrayList);
        // hasMeta is asked after the new rows are added. When it is false, any old empty row is
        // removed before a fresh one is appended, so repeated empty pages leave a single
        // placeholder.
        if (!hasMeta()) {
            this.metas.remove(createEmptyItem());
            this.metas.add(createEmptyItem());
        }
        int size2 = this.metas.size();
        StringBuilder s4 = StringBuilders.concat("appendMetas(), oldSize = ", size, ", newSize = ", size2, ", newList = ");
        s4.append(this.metas);
        Log.d("RVLazyLoadAdapter", s4.toString());
        // The footer went and rows (or the empty row) came: the whole list is told it changed.
        notifyDataSetChanged();
        // Clearing the flag lets the next bottom-edge scroll request another page.
        this.isLazyLoading = false;
    }

    public abstract boolean hasMeta();

    /**
     * The default appends after the current rows, so the footer must already be gone, as
     * appendMetas ensures. This method is not final, so subclasses can reshape the page here.
     */
    public void addMetas(ArrayList<Object> arrayList) {
        this.metas.addAll(arrayList);
    }

    /**
     * Markers take the fixed types 256 for loading and 257 for empty. Everything else gets the
     * base adapter's type, so data types must avoid these two values.
     */
    @Override
    public int getItemViewType(int i) {
        Object obj = this.metas.get(i);
        if (obj instanceof LoadingItem) {
            return 256;
        }
        if (obj instanceof EmptyItem) {
            return 257;
        }
        return super.getItemViewType(i);
    }

    /**
     * Builds holders for the two marker types; any other type falls back to a plain holder from
     * ViewHolderFactory after a log line.
     */
    public SearchViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        if (i != 256) {
            if (i != 257) {
                androidx.concurrent.futures.a.w("onCreateViewHolder(), viewType = ", i, ", viewHolder = EmptyViewHolder", "RVLazyLoadAdapter");
                int i2 = EmptyViewHolder.layoutRes;
                return ViewHolderFactory.createEmpty(viewGroup);
            }
            LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
            int i3 = AbstractIconTextBinding.defaultFlags;
            AbstractIconTextBinding abstractIconTextBinding = (AbstractIconTextBinding) DataBindingUtil.inflate(from2, R.layout.layout_rv_lazy_load_item_empty, viewGroup, false, DataBindingUtil.getDefaultComponent());
            Log.c("RVLazyLoadAdapter", "onCreateViewHolder(), viewType = VIEW_TYPE_EMPTY(" + i + "), viewHolder = LazyLoadEmptyVH");
            return new LazyLoadEmptyViewHolder(abstractIconTextBinding);
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i4 = AbstractEmptyBinding.defaultFlags;
        ViewDataBinding abstractEmptyBinding = (AbstractEmptyBinding) DataBindingUtil.inflate(from, R.layout.layout_rv_lazy_load_item_loading, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Log.c("RVLazyLoadAdapter", "onCreateViewHolder(), viewType = VIEW_TYPE_LOADING(" + i + "), viewHolder = LazyLoadLoadingVH");
        return new PlainHolder(abstractEmptyBinding.getRoot());
    }

    public final void onPageLimit() {
        this.isPageLimit = true;
        this.isLazyLoading = false;
        Log.d("RVLazyLoadAdapter", "onPageLimit()");
        removeLoadingItems();
        // The footer was the last row, so after its removal the list size equals the footer's old
        // index. For example, with 10 rows plus the footer at index 10, position 10 is reported
        // removed.
        notifyItemRemoved(this.metas.size());
    }

    public abstract EmptyItem createEmptyItem();

    public final void removeLoadingItems() {
        this.metas.removeIf(new InvokingPredicate(1, new PlayerActionCallback(10)));
    }

    /**
     * An empty list is refused and logged, leaving rows and flags as they were.
     */
    public final void setSectionList(ArrayList<Object> arrayList) {
        if (arrayList.isEmpty()) {
            Log.c("RVLazyLoadAdapter", "setSectionList(" + arrayList + ") fail, dataList is null or empty");
            return;
        }
        // MetaDiffCallback reads the old side from metas, so the swap must come after dispatch;
        // swapping first would diff the new list against itself.
        DiffUtil.calculateDiff(new MetaDiffCallback(this, arrayList)).dispatchUpdatesTo(this);
        this.isPageLimit = false;
        this.isLazyLoading = false;
        // The caller's list becomes metas itself, not a copy, so later appends also change the
        // caller's list.
        this.metas = arrayList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        LazyLoadScrollListener scrollListener = this.scrollListener;
        // Removing first keeps a single registration if the adapter is attached to the same view
        // again.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering on detach stops a view that is no longer attached from triggering loads.
        recyclerView.removeOnScrollListener(this.scrollListener);
    }
}
