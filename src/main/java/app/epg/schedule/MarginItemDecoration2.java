/*
 * Spaces items by setting half the interval as the start and end margins and the full interval as
 * the bottom margin on each child's layout params, and leaves outRect to the base class.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MarginItemDecoration2 extends RecyclerView.ItemDecoration {

    public int interval;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Start and end margins follow the layout direction, so they swap sides in right-to-left
        // layouts. If the params are not MarginLayoutParams, the cast fails and no margin is
        // written.
        try {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginStart(interval / 2);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginEnd(interval / 2);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = (interval);
        } catch (Exception e) {

        }

        super.getItemOffsets(outRect, view, parent, state);
    }

}
