/*
 * Tells a GridLayoutManager how many spans each EpisodeListAdapter item takes: view type 0 and
 * unlisted types fill the whole row, while types 1 and 1003 share a row.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookupCompact extends GridLayoutManager.SpanSizeLookup {
    public final EpisodeListAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final int columnCount;

    public SpanSizeLookupCompact(EpisodeListAdapter episodeListAdapter, GridLayoutManager gridLayoutManager, int i) {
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
            // columnCount must not be zero; with a span count of 10000 and columnCount 4, each
            // such item takes 2500 spans, so four fit in a row.
            return 10000 / this.columnCount;
        }
        return this.layoutManager.getSpanCount();
    }
}
