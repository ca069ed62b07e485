package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

/**
 * Tells DiffUtil how TabAdapter.items differs from a new tab list. Old entries are read from the
 * adapter on each call, so items must keep the old list until the diff is computed.
 */
public final class TabDiffCallback extends DiffUtil.Callback {
    public final TabAdapter adapter;
    public final ArrayList newList;

    public TabDiffCallback(TabAdapter tabAdapter, ArrayList arrayList) {
        this.adapter = tabAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // Identity and contents use the same equality, so a changed tab appears as a removal plus
        // an insertion.
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(i), this.newList.get(i2));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.adapter.items.size();
    }
}
