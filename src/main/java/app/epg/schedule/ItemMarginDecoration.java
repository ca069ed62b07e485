/*
 * Gives each item view of a RecyclerView an end margin equal to the side_padding dimension. The
 * margin is set on the view's layout params rather than through the offset rect, which the base
 * class fills.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemMarginDecoration extends RecyclerView.ItemDecoration {
    public int lastItemMarginEnd;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Zero means not yet read, so the pixel size is looked up on the first call and reused
        // afterwards.
        if (this.lastItemMarginEnd == 0) {
            this.lastItemMarginEnd = view.getResources().getDimensionPixelSize(R.dimen.side_padding);
        }
        ((RecyclerView.LayoutParams) view.getLayoutParams()).setMarginEnd(this.lastItemMarginEnd);
        super.getItemOffsets(rect, view, recyclerView, state);
    }
}
