/*
 * Shows filter tabs as pill buttons, one per FilterItem in items, and marks selectedItem with a
 * leading icon. onAttachedToRecyclerView installs a MarginItemDecoration so each pill gets an end
 * margin. findItemFor maps an episode back to the season or episode tab that contains it.
 * removeItem turns a FilterItem into its position for setSelectedPosition. TabDiffCallback reads
 * items as the old list when diffing.
 */
package app.epg.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractLoadingItemBinding;
import app.filter.FilterItem;
import app.filter.FilterType;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import holder.SearchViewHolder;

import tyt.mobile.model.Episode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabAdapter extends RvBaseAdapter {
    /**
     * The tab drawn with the leading icon, compared against each item at bind time. When it is
     * null, every icon stays hidden.
     */
    public FilterItem selectedItem;
    public ArrayList items = new ArrayList();
    /**
     * Created once per adapter so the same instance can be removed and re-added on each attach.
     */
    public final MarginItemDecoration decoration;

    public TabAdapter() {
        MarginItemDecoration marginItemDecoration = new MarginItemDecoration();
        this.decoration = marginItemDecoration;
    }

    @Override
    public final void bindItem(SearchViewHolder searchViewHolder, int i) {
        if (!(searchViewHolder instanceof TabViewHolder)) {
            return;
        }
        FilterItem filterItem = (FilterItem) this.items.get(i);
        AbstractLoadingItemBinding abstractLoadingItemBinding = ((TabViewHolder) searchViewHolder).binding;
        abstractLoadingItemBinding.footerView.setText(filterItem.label);
        // The FilterItem is stored as the content view's tag, so whoever reads the tag gets the
        // bound tab.
        abstractLoadingItemBinding.contentLayout.setTag(filterItem);
        // The icon is hidden first because holders are reused. A pill that showed the icon for a
        // previously selected tab would otherwise keep it.
        abstractLoadingItemBinding.leadingIcon.setVisibility(View.GONE);
        FilterItem filterItem2 = this.selectedItem;
        // Only the tab equal to selectedItem gets the icon image and is made visible.
        if (filterItem2 != null && JavaTypeUtils.equalsNullSafe(filterItem2, filterItem)) {
            abstractLoadingItemBinding.leadingIcon.setImageResource(R.drawable.ic_tab_leading);
            abstractLoadingItemBinding.leadingIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the tab holding an episode with the same content id. The first item's kind decides
     * where episodes are read: SEASON reads each item's season episodes, EPISODE reads each item's
     * episodes list, and any other kind throws IllegalStateError. An empty or null list, or no
     * match, returns null.
     */
    public final FilterItem findItemFor(Episode episode) {
        FilterItem filterItem = null;
        if (this.items == null || this.items.isEmpty()) {
            return null;
        }
        // Only items[0] is checked, so every tab is read as that same kind.
        if (JavaTypeUtils.equalsNullSafe(((FilterItem) this.items.get(0)).kind, FilterType.SEASON)) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                FilterItem filterItem2 = (FilterItem) this.items.get(i);
                // Tabs with no season or an empty episode list are skipped.
                ArrayList episodes = filterItem2.season != null ? filterItem2.season.getEpisodes() : null;
                if (episodes != null && !episodes.isEmpty()) {
                    Iterator it = episodes.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // The first match wins. For example, with tabs S1 {a, b} and S2 {c},
                            // episode c returns S2 after all of S1's episodes fail to match.
                            if (JavaTypeUtils.equalsNullSafe(((Episode) it.next()).getContentId(), episode.getContentId())) {
                                filterItem = filterItem2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (filterItem != null) {
                        return filterItem;
                    }
                }
            }
            return filterItem;
        } else if (JavaTypeUtils.equalsNullSafe(((FilterItem) this.items.get(0)).kind, FilterType.EPISODE)) {
            int size2 = this.items.size();
            for (int i2 = 0; i2 < size2; i2++) {
                FilterItem filterItem3 = (FilterItem) this.items.get(i2);
                ArrayList arrayList = filterItem3.episodes;
                if (arrayList != null && !arrayList.isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (JavaTypeUtils.equalsNullSafe(((Episode) it2.next()).getContentId(), episode.getContentId())) {
                                filterItem = filterItem3;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (filterItem != null) {
                        return filterItem;
                    }
                }
            }
            return filterItem;
        } else {
            throw new IllegalStateError(0);
        }
    }

    /**
     * Finds the first tab equal to filterItem and passes its position to setSelectedPosition, or
     * -1 when none matches. items itself is not changed here.
     */
    public final void removeItem(FilterItem filterItem) {
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (JavaTypeUtils.equalsNullSafe((FilterItem) it.next(), filterItem)) {
                break;
            } else {
                i++;
            }
        }
        setSelectedPosition(i);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        MarginItemDecoration marginItemDecoration = this.decoration;
        // Removing first means attaching to a RecyclerView again does not stack a second copy of
        // the decoration.
        recyclerView.removeItemDecoration(marginItemDecoration);
        recyclerView.addItemDecoration(marginItemDecoration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each tab inflates widget_pill_button, and the holder's item view is its contentLayout.
        AbstractLoadingItemBinding abstractLoadingItemBinding = (AbstractLoadingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.widget_pill_button, viewGroup, false, DataBindingUtil.getDefaultComponent());
        View view = abstractLoadingItemBinding.contentLayout;
        view.setBackgroundResource(R.drawable.bg_category_item);
        // The content view keeps its own pressed and selected state instead of copying its
        // parent's.
        view.setDuplicateParentStateEnabled(false);
        view.setOnClickListener(new androidx.mediarouter.app.a(this, 23));
        return new TabViewHolder(abstractLoadingItemBinding);
    }
}
