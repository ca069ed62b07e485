/*
 * Sizes the rows of the favorite edit adapter in a grid. Types 1001 and 1004 take 1000/8 = 125
 * spans on a tablet or 1000/3 = 333 otherwise, and every other type spans the layout manager's
 * full span count.
 */
package app.epg.schedule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonUtils;

final public class LineupSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final FavoriteEditAdapter adapter;
    public final Context context;
    public final GridLayoutManager layoutManager;

    public LineupSpanLookup(FavoriteEditAdapter adapter, Context context, GridLayoutManager layoutManager) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        final int itemSpan;

        final int type;
        type = adapter.getItemViewType(position);
        switch (type) {
            case 1001:
            case 1004:
                // 1000 spans shared by 8 (tablet) or 3 columns
                itemSpan = 1000 / (CommonUtils.isTablet(context) ? 8 : 3);
                break;
            default:
                itemSpan = layoutManager.getSpanCount();
        }

        return itemSpan;
    }
}
