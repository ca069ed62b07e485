/*
 * Points the held grid's next-down focus target at whichever item was just selected in the grid
 * this listener is registered on. The target is refreshed on every selection.
 */
package app.tv.grid;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.tv.leanback.TVHorizontalGridView;

public final class NextDownFocusListener extends OnChildViewHolderSelectedListener {

    @NonNull
    public final TVHorizontalGridView grid;

    public NextDownFocusListener(@NonNull TVHorizontalGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);
        // A null view holder clears the target by passing null.
        grid.setNextDownView(child != null ? child.itemView : null);
    }
}
