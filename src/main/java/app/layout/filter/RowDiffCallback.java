/*
 * Diffs the row's current metas, as the old list, against newItems using null-safe equality.
 */
package app.layout.filter;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import com.normedex.tyt.mobile.ui.layout.LayoutRow;

import java.util.List;

public final class RowDiffCallback extends DiffUtil.Callback {
    public final LayoutRow obj;

    public final List newItems;

    public RowDiffCallback(final LayoutRow obj, final List newItems) {
        this.obj = obj;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(final int position, final int position2) {
        return JavaTypeUtils.equalsNullSafe(this.obj.metas.get(position), this.newItems.get(position2));
    }

    @Override
    public final boolean areItemsTheSame(final int position, final int position2) {
        // Identity and content use the same test, so an edited meta that is no longer equal shows
        // as a removal plus an insertion rather than a change.
        return JavaTypeUtils.equalsNullSafe(this.obj.metas.get(position), this.newItems.get(position2));
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        // Old size is read live from the row, so the row's metas must stay unchanged until the
        // diff is computed.
        return this.obj.metas.size();
    }
}
