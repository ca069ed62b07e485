/*
 * Tells the adapter's 1000-span grid how wide each row is, based on the view type the adapter
 * reports for that position.
 */
package app.epg.schedule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonUtils;

public final class EpgSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Context context;
    public final EpgScheduleAdapter adapter;
    public final GridLayoutManager layoutManager;

    public EpgSpanSizeLookup(final EpgScheduleAdapter adapter, final GridLayoutManager layoutManager, final Context context) {
        super();
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.context = context;
    }

    /**
     * Types 0 and 2, and any unknown type, span the full width. Type-1 episode buttons get 250 on
     * compact tablets (4 per row), 333 on compact phones (3 per row, 999 of 1000 spans) and 200
     * otherwise (5 per row), matching the per-row counts in createGridLayoutManager.
     */
    @Override
    public final int getSpanSize(final int itemPosition) {
        int spanSize;

        EpgScheduleAdapter adapter = this.adapter;

        int itemViewType = adapter.getItemViewType(itemPosition);

        GridLayoutManager layoutManager = this.layoutManager;

        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    spanSize = layoutManager.getSpanCount();
                } else {
                    spanSize = layoutManager.getSpanCount();
                }
            } else {
                Context context = this.context;

                // compactLayout is read from the adapter on each call, so a change takes effect at
                // the next layout.
                if (adapter.compactLayout) {
                    boolean isTablet = CommonUtils.isTablet(context);

                    if (isTablet) {
                        spanSize = 250;
                    } else {
                        spanSize = 333;
                    }
                } else if (CommonUtils.isTablet(context)) {
                    spanSize = 200;
                } else {
                    spanSize = 200;
                }

            }
        } else {
            spanSize = layoutManager.getSpanCount();
        }

        return spanSize;
    }
}
