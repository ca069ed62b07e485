/*
 * Starts the next page of a LazyLoadAdapter when a scroll state change finds that the list cannot
 * scroll further down.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

import functions.Action2;

public final class LazyLoadScrollListener extends RecyclerView.OnScrollListener {
    public final LazyLoadAdapter adapter;

    public LazyLoadScrollListener(LazyLoadAdapter lazyLoadAdapter) {
        this.adapter = lazyLoadAdapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        LazyLoadAdapter adapter = this.adapter;
        // Three guards run in order: a load already running, the page limit reached, or no data.
        // Any one of them skips the request.
        if (adapter.isLazyLoading) {
            Log.e("RVLazyLoadAdapter", "onScrollStateChanged ignore isLazyLoading = " + adapter.isLazyLoading);
            return;
        }
        if (adapter.isPageLimit) {
            Log.e("RVLazyLoadAdapter", "onScrollStateChanged ignore isPageLimit = " + adapter.isPageLimit);
            return;
        }
        if (!adapter.hasMeta()) {
            Log.e("RVLazyLoadAdapter", "onScrollStateChanged ignore hasMeta = false");
            return;
        }
        Log.d("RVLazyLoadAdapter", "onScrollStateChanged recyclerView canScrollVertically(1) = " + recyclerView.canScrollVertically(1));
        // canScrollVertically(1) is false only at the bottom edge, so a load starts only there.
        if (recyclerView.canScrollVertically(1)) {
            return;
        }
        // The flag is raised before the footer and the callback, so state changes during the load
        // are ignored.
        adapter.isLazyLoading = true;
        adapter.showLoadingFooter();
        Action2 action2 = adapter.onLoadMoreListener;
        if (action2 != null) {
            action2.invoke();
        }
    }
}
