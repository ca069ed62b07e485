/*
 * Feeds DiffUtil the old list, read live from the adapter's items field, and the new list given at
 * construction, so it must be used before the adapter replaces items. Item and content checks use
 * the same null-safe equality, so an entry whose equality changes is reported as a removal plus an
 * insertion rather than a change.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class FavoriteDiffCallback extends DiffUtil.Callback {
    public final ArrayList newItems;
    public final FavoriteEditAdapter adapter;

    public FavoriteDiffCallback(FavoriteEditAdapter favoriteEditAdapter, ArrayList list) {
        this.adapter = favoriteEditAdapter;
        this.newItems = list;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object obj = this.adapter.items.get(oldItemPosition);
        Object obj2 = this.newItems.get(newItemPosition);
        return JavaTypeUtils.equalsNullSafe(obj, obj2);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object obj = this.adapter.items.get(oldItemPosition);
        Object obj2 = this.newItems.get(newItemPosition);
        return JavaTypeUtils.equalsNullSafe(obj, obj2);
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.adapter.items.size();
    }
}
