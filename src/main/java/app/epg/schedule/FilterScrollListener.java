/*
 * Scroll listener that passes both callbacks straight to the empty RecyclerView.OnScrollListener
 * defaults. FilterRowAdapter registers one instance of it per adapter.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
