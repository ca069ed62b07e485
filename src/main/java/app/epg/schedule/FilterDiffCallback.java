/*
 * Compares the adapter's current items with a replacement list so DiffUtil can work out the
 * minimal update. Old positions index adapter.items and new positions index newList. The identity
 * check and the content check use the same null-safe equality, so an item equal to its counterpart
 * counts as both the same item and unchanged.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

public final class FilterDiffCallback extends DiffUtil.Callback {
    public final FilterRowAdapter adapter;
    public final ArrayList newList;

    /**
     * adapter.items is read on every call, so it must keep holding the old list until the diff has
     * been calculated.
     */
    public FilterDiffCallback(FilterRowAdapter filterRowAdapter, ArrayList arrayList) {
        this.adapter = filterRowAdapter;
        this.newList = arrayList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(adapter.items.get(i), newList.get(i2));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(adapter.items.get(i), newList.get(i2));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getNewListSize() {
        return newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getOldListSize() {
        return adapter.items.size();
    }
}
