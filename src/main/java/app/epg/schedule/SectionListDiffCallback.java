/*
 * Tells DiffUtil how SectionsAdapter.sections differs from a new list. Old entries are read live
 * from the adapter, which is why setSectionList3 reassigns sections only after the diff runs.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

public final class SectionListDiffCallback extends DiffUtil.Callback {
    public final SectionsAdapter adapter;
    public final ArrayList newList;

    public SectionListDiffCallback(SectionsAdapter sectionsAdapter, ArrayList arrayList) {
        this.adapter = sectionsAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.sections.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // Identity and contents share one equality test, so an altered entry shows up as remove
        // plus insert, never as a change.
        return JavaTypeUtils.equalsNullSafe(this.adapter.sections.get(i), this.newList.get(i2));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.adapter.sections.size();
    }
}
