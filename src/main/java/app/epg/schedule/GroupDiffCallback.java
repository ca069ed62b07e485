/*
 * Lets DiffUtil compare an EpgLineupAdapter's current items with a new list, using null-safe
 * equality both to match items and to test their contents. The old list is read from the adapter's
 * items field on every call, so that field must not be replaced while the diff is computed.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

public final class GroupDiffCallback extends DiffUtil.Callback {
    public final ArrayList newList;
    public final EpgLineupAdapter adapter;

    public GroupDiffCallback(final EpgLineupAdapter adapter, final ArrayList newList) {
        super();
        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), newList.get(newItemPosition));
    }

    /**
     * With one test for both, an element that changed appears as removed and re-inserted rather
     * than updated.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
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
