/*
 * Flattens menu groups into a single list in which each group is followed by its category items,
 * and shows it in a recycler. Groups get view type 1010 and the header layout. Every other entry
 * gets type 1011 and the item layout. bindItem writes the group name into headers, and for items
 * it writes the category title, tags the text view with the item and attaches a click listener.
 */
package app.epg.schedule;

import androidx.databinding.DataBindingUtil;
import app.databinding.SingleTextAltBinding;
import app.databinding.SingleTextBinding;
import app.menu.model.TytMobileCategoryItem;
import app.menu.model.TytMobileMenuGroup;
import app.uri.chain.DefaultChain;
import holder.SearchViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

final public class SearchResultAdapter extends RvBaseAdapter {

    public final DefaultChain itemFactory;
    /**
     * Groups and their items interleaved in display order; setSections replaces this list as a
     * whole.
     */
    public ArrayList<Object> sections;

    public SearchResultAdapter() {
        itemFactory = new DefaultChain();
        sections = new ArrayList<>();
    }

    /** Binds the item at the given position to the holder. */
    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        final Object item = sections.get(position);

        // Both the holder type and the item type are checked, so if they do not match, nothing is
        // bound.
        if (holder instanceof ResultHeaderHolder && item instanceof TytMobileMenuGroup) {
            final ResultHeaderHolder header = (ResultHeaderHolder) holder;
            final TytMobileMenuGroup groupData = (TytMobileMenuGroup) item;
            header.binding.textView.setText(groupData.getGroupName());
        }

        if (holder instanceof ResultItemHolder && item instanceof TytMobileCategoryItem) {
            final ResultItemHolder itemHolder = (ResultItemHolder) holder;
            final TytMobileCategoryItem catItem = (TytMobileCategoryItem) item;
            itemHolder.binding.textView.setText(catItem.getTitle());
            itemHolder.binding.textView.setTag(item);
            // A new listener is set on every bind, which replaces the one left on a recycled view.
            itemHolder.binding.textView.setOnClickListener(new com.google.android.material.snackbar.a(11, this, holder));
        }
    }

    /** Set data sections to show. */
    public void setSections(ArrayList<TytMobileMenuGroup> sections) {
        final ArrayList<Object> newSections;
        newSections = new ArrayList<>();
        // Groups with null or empty items are dropped along with their header. For example, [A(x,
        // y), B(empty), C(null)] becomes [A, x, y].
        for (int i = 0, size = sections.size(); i < size; ) {
            final TytMobileMenuGroup section = sections.get(i);
            final ArrayList<TytMobileCategoryItem> items = section.getItems();
            if (items == null || items.isEmpty()) {
                // skip section without items
                i = i + 1;
                continue;
            }
            newSections.add(section);
            for (int j = 0, size2 = items.size(); j < size2; ) {
                final TytMobileCategoryItem item = items.get(j);
                newSections.add(item);
                j = j + 1;
            }
            i = i + 1;
        }
        // The result is copied into a fresh list, and the caller's group list is not kept.
        this.sections = new ArrayList<>(newSections);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object item;
        item = sections.get(position);
        // Only a group gets 1010; any other object, which here is a category item, gets 1011.
        if (item instanceof TytMobileMenuGroup) {
            return 1010;
        }
        return 1011;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchViewHolder viewHolder;
        // Only 1011 inflates the item layout; any other type, including 1010, gets a header
        // holder.
        if (viewType == 1011) {
            @NonNull SingleTextAltBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.widget_menu_item,
                    parent, false
            );
            viewHolder = new ResultItemHolder(binding);
        } else {
            @NonNull SingleTextBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.widget_menu_group_text,
                    parent, false
            );

            viewHolder = new ResultHeaderHolder(binding);
        }
        return viewHolder;
    }
}
