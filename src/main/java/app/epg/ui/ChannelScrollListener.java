package app.epg.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that keeps the default scroll handling.
 */
public final class ChannelScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Adds no behavior; it only delegates to the default handling.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
