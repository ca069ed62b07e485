/*
 * Feeds DiffUtil two lists: the old one, read from the adapter's metas at each call, and the
 * replacement list given at construction.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

public final class MetaDiffCallback extends DiffUtil.Callback {
    public final LazyLoadAdapter adapter;
    public final ArrayList<Object> newList;

    public MetaDiffCallback(LazyLoadAdapter lazyLoadAdapter, ArrayList<Object> arrayList) {
        this.adapter = lazyLoadAdapter;
        this.newList = arrayList;
    }

    /**
     * Item identity and contents use the same equality, so an item that changed in any field is
     * treated as removed and reinserted, not updated.
     */
    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.metas.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.metas.get(i), this.newList.get(i2));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.adapter.metas.size();
    }
}
