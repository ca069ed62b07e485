/*
 * Sets an end margin of side_padding on each item view's layout params, then lets the base class
 * fill the offset rect.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public int marginEnd;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Zero means not yet read, so the dimension is looked up once and cached.
        if (this.marginEnd == 0) {
            this.marginEnd = view.getResources().getDimensionPixelSize(R.dimen.side_padding);
        }
        ((RecyclerView.LayoutParams) view.getLayoutParams()).setMarginEnd(this.marginEnd);
        super.getItemOffsets(rect, view, recyclerView, state);
    }
}
