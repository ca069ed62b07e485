/*
 * Gives each row of the search result adapter 1000 spans divided by a column count that depends on
 * the view type and on whether the device is a tablet.
 */
package app.epg.schedule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonUtils;

final public class LayoutSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final SearchResultAdapter adapter;
    public final Context context;

    public LayoutSpanLookup(SearchResultAdapter adapter, Context context) {
        super();
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final int getSpanSize(int position) {
        adapter.getItemViewType(position);
        final int type;
        type = adapter.getItemViewType(position);

        // headers take the full width, items share it by columns
        final int lookup;
        final boolean tablet = CommonUtils.isTablet(context);
        // Worked values: types 1003 and 1005 give 1000/5 = 200 on a tablet and 1000/2 = 500 on a
        // phone. Group headers (1010) give 1000/1 = 1000. Category items (1011) fall to the
        // default, which gives 125 on a tablet and 333 on a phone.
        switch (type) {
            case 1003:
            case 1005:
                lookup = tablet ? 5 : 2;
                break;
            case 1010:
                lookup = 1;
                break;
            default:
                lookup = tablet ? 8 : 3;
        }

        return 1000 / lookup;
    }
}
