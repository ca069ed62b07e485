package app.events;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;

/**
 * Global layout listener of a LayoutRow's list: once the row is laid out, its scroll state is
 * checked the same way as after a scroll (kind 1).
 */
public final class AdPlayEvent implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutRow row;
    public final int kind;

    public AdPlayEvent(LayoutRow row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView recyclerView = row.findViewById(R.id.rowRecyclerView);
        if (recyclerView != null) {
            LayoutRow.onRowScrollStateChanged(row, recyclerView);
        }
    }
}
