/*
 * On each selection in its grid, re-registers the neighbour rows' listeners and makes the selected
 * item the focus bridge between them. The row below gets downRowListener and the row above gets
 * upRowListener; each is removed first and then added, so repeated selections do not stack
 * duplicates. Then the selected item's view becomes the next-down target of the row above and the
 * next-up target of the row below. A missing row is skipped.
 */
package app.tv.grid;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.tv.leanback.TVHorizontalGridView;

public final class FocusLinkListener extends OnChildViewHolderSelectedListener {

    @NonNull
    public final TVHorizontalGridView grid;

    public FocusLinkListener(@NonNull TVHorizontalGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);

        BaseGridView downRowGrid = grid.getDownRowGrid();
        TVHorizontalGridView gridView = grid;

        if (downRowGrid != null) {
            downRowGrid.removeOnChildViewHolderSelectedListener(gridView.downRowListener);
        }

        BaseGridView downRowGrid2 = grid.getDownRowGrid();
        if (downRowGrid2 != null) {
            downRowGrid2.addOnChildViewHolderSelectedListener(grid.downRowListener);
        }

        BaseGridView upRowGrid = grid.getUpRowGrid();
        if (upRowGrid != null) {
            upRowGrid.removeOnChildViewHolderSelectedListener(grid.upRowListener);
        }

        BaseGridView upRowGrid2 = grid.getUpRowGrid();
        if (upRowGrid2 != null) {
            upRowGrid2.addOnChildViewHolderSelectedListener(grid.upRowListener);
        }

        TVHorizontalGridView upRowGrid3 = grid.getUpRowGrid();
        View view = null;
        if (upRowGrid3 != null) {
            // With a null view holder, both targets are set to null, which clears the link.
            upRowGrid3.setNextDownView(child != null ? child.itemView : null);
        }

        TVHorizontalGridView downRowGrid3 = grid.getDownRowGrid();
        if (downRowGrid3 != null) {
            downRowGrid3.setNextUpView(child != null ? child.itemView : view);
        }

    }
}
