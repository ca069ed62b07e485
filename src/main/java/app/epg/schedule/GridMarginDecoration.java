/*
 * Gives every item, whatever its view class, half of spacing on the left and right and a full
 * spacing below, written into its margin layout params. Views without MarginLayoutParams throw on
 * the cast, the catch swallows it, and they keep their margins.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GridMarginDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        try {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = spacing / 2;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = spacing / 2;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = spacing;
        } catch (Exception e) {
            // do nothing
        }
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Pixel gap; for example, 24 gives 12 on each side and 24 below.
     */
    public int spacing;
}
