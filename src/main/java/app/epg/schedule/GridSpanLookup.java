/*
 * Gives the grid a span size for each row of the second search adapter, based on its view type.
 * Types 0, 1, 2, 3, 5, 256 and 257 fill the layout manager's whole span count. Type 1001 takes
 * 1000/8 = 125 spans when wide and 1000/3 = 333 otherwise.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.GridLayoutManager;

final public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchResultAdapter2 adapter;
    public final GridLayoutManager layoutManager;
    public final boolean isWide;

    public GridSpanLookup(SearchResultAdapter2 adapter, GridLayoutManager layoutManager, boolean isWide) {
        super();
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.isWide = isWide;
    }

    @Override
    public final int getSpanSize(int position) {
        final int type;
        type = adapter.getItemViewType(position);
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 256:
            case 257:
                return layoutManager.getSpanCount();
            case 1001:
                // 1000 spans shared by 8 (wide) or 3 columns
                return 1000 / (isWide ? 8 : 3);
            default:
                // Any type not listed, including a newly added view type, gets just 2 spans, so a
                // new type needs its own case to fill the row.
                return 2;
        }
    }
}
