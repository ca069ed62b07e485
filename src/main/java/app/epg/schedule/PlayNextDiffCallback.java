/*
 * DiffUtil callback that compares PlayNextRowAdapter's current items with a new list, entry by
 * entry.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class PlayNextDiffCallback extends DiffUtil.Callback {
    public final PlayNextRowAdapter adapter;
    public final ArrayList newList;

    public PlayNextDiffCallback(PlayNextRowAdapter playNextRowAdapter, ArrayList arrayList) {
        this.adapter = playNextRowAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses the same equality as areContentsTheSame, so an edited entry appears to DiffUtil as
        // one removed and one inserted.
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        // Taken from the adapter when DiffUtil asks, so this must run before the adapter swaps in
        // the new list.
        return this.adapter.items.size();
    }
}
