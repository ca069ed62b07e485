/*
 * Span sizes for EpisodeListAdapter items in a GridLayoutManager; view types 1 and 1003 take
 * columnCount spans, and every other type takes the full span count.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookupFull extends GridLayoutManager.SpanSizeLookup {
    public final EpisodeListAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final int columnCount;

    public SpanSizeLookupFull(EpisodeListAdapter episodeListAdapter, GridLayoutManager gridLayoutManager, int i) {
        this.adapter = episodeListAdapter;
        this.layoutManager = gridLayoutManager;
        this.columnCount = i;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position);
        if (itemViewType == 0) {
            return this.layoutManager.getSpanCount();
        }
        if (itemViewType == 1 || itemViewType == 1003) {
            // Example: with a span count of 6 and columnCount 2, each such item takes 2 spans, so
            // three fit in a row.
            return this.columnCount;
        }
        return this.layoutManager.getSpanCount();
    }
}
