/*
 * Gives each RecyclerView item equal left and right margins and a doubled bottom margin from the
 * filter spacing dimension.
 */
package app.layout.filter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int margin;

    @Override
    public final void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state
    ) {
        // The base call runs first and leaves the offsets empty; spacing is applied through
        // margins instead.
        super.getItemOffsets(outRect, view, parent, state);
        try {
            // 0 means not yet loaded; if the dimension itself is 0, it is looked up again for
            // every item. With a spacing of 8 px, items get 8 left, 8 right and 16 bottom.
            if (this.margin == 0) {
                this.margin = view.getResources().getDimensionPixelSize(R.dimen.filter_spacing);
            }
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = this.margin;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = this.margin;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = this.margin * 2;
        } catch (final Exception exception) {
            // Layout params without margins are left unchanged.
        }
    }
}
