/*
 * Calls the lineup's onScrollStateChanged on every onScrolled callback, so it runs on each scroll
 * delta, whether or not the scroll state changed.
 */
package app.layout.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;

public final class ChannelLineupScrollListener extends RecyclerView.OnScrollListener {
    public final LayoutChannelLineup lineup;

    /**
     * The lineup passed here receives each scroll notification.
     */
    public ChannelLineupScrollListener(LayoutChannelLineup lineup) {
        this.lineup = lineup;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.lineup.onScrollStateChanged();
    }
}
