/*
 * Compares EpisodeListAdapter's current items with a proposed new list, position by position, for
 * DiffUtil.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class EpisodeListDiffCallback extends DiffUtil.Callback {
    public final EpisodeListAdapter adapter;
    public final ArrayList newList;

    public EpisodeListDiffCallback(EpisodeListAdapter episodeListAdapter, ArrayList arrayList) {
        this.adapter = episodeListAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Both callbacks use the same null-safe equality, so an item whose equals fields changed
        // is reported as a removal plus an insertion rather than an in-place change.
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        // Read live from the adapter, so the diff must be calculated before the adapter's items
        // field is replaced.
        return this.adapter.items.size();
    }
}
