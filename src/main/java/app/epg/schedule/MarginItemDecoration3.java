/*
 * Item decoration that spaces items by writing margins onto each item's layout params during
 * offset calculation, leaving outRect unchanged.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class MarginItemDecoration3 extends RecyclerView.ItemDecoration {
    public final int spacing;

    public MarginItemDecoration3(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Spacing is applied through the item's margins rather than outRect
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Half the spacing goes on each side, so neighbours end up a full spacing apart. For
        // example, spacing 16 gives each side 8. With an odd value, integer division drops the
        // remainder.
        params.setMarginStart(spacing / 2);
        params.setMarginEnd(spacing / 2);
        // Only the bottom receives the full spacing; the top margin is left as it was.
        params.bottomMargin = spacing;
    }
}
