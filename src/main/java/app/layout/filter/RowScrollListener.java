/*
 * Forwards scroll-state changes of a row's RecyclerView to LayoutRow's static handler along with
 * the row.
 */
package app.layout.filter;

import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.ui.layout.LayoutRow;

public final class RowScrollListener extends RecyclerView.OnScrollListener {
    public final LayoutRow obj;

    public RowScrollListener(final LayoutRow obj) {
        this.obj = obj;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        super.onScrollStateChanged(recyclerView, n);
        // Runs on every state change, after the base class, passing the row this listener was
        // built with and the list that changed.
        LayoutRow.onRowScrollStateChanged(this.obj, recyclerView);
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        super.onScrolled(recyclerView, n, n2);
    }
}
