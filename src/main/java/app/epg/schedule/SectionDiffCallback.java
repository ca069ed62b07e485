/*
 * Feeds DiffUtil two lists: the old one, read live from a SectionGridAdapter's sectionItems, and
 * the replacement list given at construction.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

public final class SectionDiffCallback extends DiffUtil.Callback {
    public final SectionGridAdapter adapter;
    public final ArrayList<Object> newList;

    public SectionDiffCallback(SectionGridAdapter sectionGridAdapter, ArrayList<Object> arrayList) {
        this.adapter = sectionGridAdapter;
        this.newList = arrayList;
    }

    /**
     * Contents use the same equality as identity, so contents always match once the items do.
     */
    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.sectionItems.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.sectionItems.get(i), this.newList.get(i2));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    /**
     * Both the size and the items of the old list are read from the adapter, so sectionItems must
     * not be replaced until the diff is computed.
     */
    @Override
    public final int getOldListSize() {
        return this.adapter.sectionItems.size();
    }
}
