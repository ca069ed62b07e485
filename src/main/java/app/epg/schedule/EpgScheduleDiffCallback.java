/*
 * Compares the adapter's current items, as the old list, with a proposed new list for DiffUtil,
 * treating two positions as the same item with the same content exactly when the objects are
 * null-safe equal. The old side is read from adapter.items on every call, so the diff has to
 * finish before the adapter swaps in the new list.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

/**
 * Diff callback for detecting changes between old and new schedule lists.
 * <p>
 * This enables efficient RecyclerView updates using DiffUtil.
 */
public final class EpgScheduleDiffCallback extends DiffUtil.Callback {
    public final ArrayList newList;
    public final EpgScheduleAdapter adapter;

    public EpgScheduleDiffCallback(final EpgScheduleAdapter adapter, final ArrayList newList) {
        super();
        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and content use one test, so a changed schedule appears as a removal plus an
        // insertion, not an in-place update.
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.adapter.items.size();
    }
}
