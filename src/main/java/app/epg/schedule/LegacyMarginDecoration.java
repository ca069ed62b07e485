/*
 * Spaces grid items by writing margins directly into each child's layout params instead of filling
 * outRect. Each child gets half the interval on the left and right and the full interval below, so
 * 24 gives 12, 12 and 24 pixels.
 */
package app.epg.schedule;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

public final class LegacyMarginDecoration extends RecyclerView.ItemDecoration {

    public int interval;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each call writes a debug log entry. If the params are not MarginLayoutParams, the first
        // cast throws before any margin is set, and the exception is ignored.
        try {
            Log.d("RVSearchResultAdapter", "itemDecoration getItemOffsets(), interval = " + interval);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = interval / 2;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = interval / 2;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = (interval);
        } catch (Exception e) {

        }
        // The base implementation leaves outRect at zero, so the only spacing comes from the
        // margins set above.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
