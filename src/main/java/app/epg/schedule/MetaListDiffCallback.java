/*
 * Tells DiffUtil how MetaBannerAdapter.metas differs from a new Meta list. Old entries are read
 * from the adapter on each call, so metas must keep the old list until the diff is computed.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

public final class MetaListDiffCallback extends DiffUtil.Callback {
    public final MetaBannerAdapter adapter;
    public final ArrayList newList;

    public MetaListDiffCallback(MetaBannerAdapter metaBannerAdapter, ArrayList arrayList) {
        this.adapter = metaBannerAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.metas.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // Identity and contents use the same equality, so a changed Meta is reported as a removal
        // plus an insertion rather than an update.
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
