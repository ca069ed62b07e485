/*
 * Gives every item in a RecyclerView the grid spacing as its right margin, read from resources
 * once.
 */
package app.layout.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class RightMarginDecoration extends RecyclerView.ItemDecoration {
    public int rightMargin;

    public RightMarginDecoration() {
        this.rightMargin = -1;
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // -1 marks the dimension as not yet read; it is loaded from the first item's resources.
        if (this.rightMargin == -1) {
            this.rightMargin = view.getResources().getDimensionPixelOffset(R.dimen.grid_spacing);
        }
        ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin = this.rightMargin;
        // The margin goes on the layout params, not the offset rect, which the base call leaves
        // empty.
        super.getItemOffsets(rect, view, recyclerView, state);
    }
}
