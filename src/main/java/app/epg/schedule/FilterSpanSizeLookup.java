/*
 * Decides how many grid spans each FilterContentAdapter row takes, using the adapter's view type
 * and, for cards, whether the device is a tablet. Types 2 and 256 take the layout's full span
 * count. Type 1001 takes 1000 divided by a column count. Every other type also fills the row.
 */
package app.epg.schedule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonUtils;

public final class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public FilterSpanSizeLookup(FilterContentAdapter adapter, GridLayoutManager layoutManager, Context context) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.context = context;
    }

    @Override
    public final int getSpanSize(int position) {
        // Uses the adapter's own view type, so span sizes follow the same FilterItem and Meta
        // split as the views.
        int itemViewType = adapter.getItemViewType(position);
        int phoneColumns = 2;
        GridLayoutManager layoutManager = this.layoutManager;
        int spanSize;
        if (itemViewType != 2) {
            if (itemViewType != 256) {
                // Any type other than 2, 256 and 1001 gets the whole row.
                if (itemViewType != 1001) {
                    return layoutManager.getSpanCount();
                }
                // For type 1001, a tablet resolves to 8 columns, giving 1000 / 8 = 125 spans. A
                // phone resolves to 3 columns, giving 333 spans, so three cards cover 999 spans
                // and one span of the row stays empty.
                boolean isTablet = CommonUtils.isTablet(context);
                int columns = 1;
                if (isTablet) {
                    if (itemViewType != 1010) {
                        columns = 8;
                        if (itemViewType != 1011) {
                            switch (itemViewType) {
                                case 1003:
                                case 1005:
                                    columns = 5;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    if (itemViewType != 1010) {
                        if (itemViewType != 1011) {
                            switch (itemViewType) {
                                case 1003:
                                case 1005:
                                    break;
                                default:
                                    phoneColumns = 3;
                                    break;
                            }
                        } else {
                            phoneColumns = 3;
                        }
                    } else {
                        phoneColumns = 1;
                    }
                    columns = phoneColumns;
                }
                // the grid has 1000 spans, shared by the columns of a row
                spanSize = 1000 / columns;
            } else {
                spanSize = layoutManager.getSpanCount();
            }
        } else {
            spanSize = layoutManager.getSpanCount();
        }
        return spanSize;
    }

    /**
     * Used only for the tablet check.
     */
    public final Context context;

    public final FilterContentAdapter adapter;
    public final GridLayoutManager layoutManager;

}
