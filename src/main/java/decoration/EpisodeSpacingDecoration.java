package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the episode and schedule grids: each item gets startSpacing before it and endSpacing
 * after it along its row, and itemSpacing below it. The adapters set the three values as they
 * size their grid.
 */
public final class EpisodeSpacingDecoration extends RecyclerView.ItemDecoration {
    public int startSpacing;
    public int endSpacing;
    public int itemSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(startSpacing, 0, endSpacing, itemSpacing);
    }
}
