/*
 * Spaces WidgetCardView items by writing margins into their layout params rather than into
 * outRect. Each card gets half of spacing on the left and on the right, so two neighbours add up
 * to one full gap, and a full spacing below. Views of any other class keep their margins.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget2.WidgetCardView;

public final class CardMarginDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // If the params are not MarginLayoutParams, the cast throws, the catch swallows it and the
        // view keeps its old margins.
        try {
            if(view instanceof WidgetCardView) {
                ((ViewGroup.MarginLayoutParams) (((WidgetCardView) view).getLayoutParams())).leftMargin = spacing / 2;
                ((ViewGroup.MarginLayoutParams) (((WidgetCardView) view).getLayoutParams())).rightMargin = spacing / 2;
                ((ViewGroup.MarginLayoutParams) (((WidgetCardView) view).getLayoutParams())).bottomMargin = spacing;
            }
        } catch (Exception e) {
            // do nothing
        }
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Pixel gap set by the owning adapter. With 15, integer division gives 7 on each side and 15
     * below. With 0, all three margins become 0.
     */
    public int spacing;
}
