package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

/**
 * Diff of CategoryAdapter's pills. The old list is read live from adapter.items, so the diff must
 * run before items is replaced with newList.
 */
public final class CategoryDiffCallback extends DiffUtil.Callback {
    public final CategoryAdapter adapter;
    public final ArrayList newList;

    public CategoryDiffCallback(CategoryAdapter categoryAdapter, ArrayList arrayList) {
        this.adapter = categoryAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(adapter.items.get(i), newList.get(i2));
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return JavaTypeUtils.equalsNullSafe(adapter.items.get(i), newList.get(i2));
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return adapter.items.size();
    }
}
