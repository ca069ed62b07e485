/*
 * Lets DiffUtil compare SearchHistoryAdapter's present items with a replacement list, position by
 * position.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final SearchHistoryAdapter adapter;
    public final ArrayList newList;

    public ItemDiffCallback(SearchHistoryAdapter searchHistoryAdapter, ArrayList arrayList) {
        this.adapter = searchHistoryAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and content use the same equality check, so DiffUtil never sees an entry as the
        // same item with changed content.
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        // The old size comes from the adapter at call time, which stays correct only while the
        // adapter still holds the old list.
        return this.adapter.items.size();
    }
}
