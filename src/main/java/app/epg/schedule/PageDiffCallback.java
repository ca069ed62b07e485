package app.epg.schedule;

import androidx.recyclerview.widget.DiffUtil;

import app.reflect.JavaTypeUtils;

import java.util.ArrayList;

/**
 * Diffs MetaBannerAdapter.metas (the banner row's pages) against a new page list. Old entries are read live from the layout,
 * so items must hold the old list until the diff is done.
 */
public final class PageDiffCallback extends DiffUtil.Callback {
    public final MetaBannerAdapter adapter;
    public final ArrayList newList;

    public PageDiffCallback(MetaBannerAdapter bannerRowLayout, ArrayList arrayList) {
        this.adapter = bannerRowLayout;
        this.newList = arrayList;
    }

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
