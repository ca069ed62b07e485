/*
 * Shows a row of category pills, each bound from either an EpgCategoryDTO or a
 * PillButtonCategoryData in the shared items list. setItems diffs the new list against the current
 * one, sends the changes to the RecyclerView, then keeps a copy. bindItem reads that copy by
 * position and tags each pill with its item, so the click listener can recover it. selectByData
 * maps an item back to its index for the base adapter's selection.
 */
package app.epg.schedule;

import app.databinding.AbstractLoadingItemBinding;
import holder.SearchViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.api.epg.obj.EpgCategoryDTO;
import com.normedex.lib.utils.Log;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CategoryAdapter extends RvBaseAdapter {
    /**
     * Mixed list of EpgCategoryDTO and PillButtonCategoryData; getItemCount counts entries of
     * other types, but bindItem leaves their views untouched.
     */
    public ArrayList items = new ArrayList();
    public final ItemMarginDecoration itemDecoration = new ItemMarginDecoration();

    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        if (!(holder instanceof TabItemViewHolder)) {
            return;
        }
        Object value = this.items.get(position);
        if (value instanceof EpgCategoryDTO) {
            AbstractLoadingItemBinding binding = ((TabItemViewHolder) holder).binding;
            TextView textView = binding.footerView;
            String categoryZhTW = ((EpgCategoryDTO) value).getCategoryZhTW();
            // A null category name shows as "unknown" rather than blank.
            if (categoryZhTW == null) {
                categoryZhTW = "unknown";
            }
            textView.setText(categoryZhTW);
            // The tag carries the item itself, so the listener created below can tell which
            // category was clicked without knowing the position.
            binding.contentLayout.setTag(value);
            binding.contentLayout.setOnClickListener(new CategoryItemClickListener(this, 0));
        }
        if (value instanceof PillButtonCategoryData) {
            AbstractLoadingItemBinding binding2 = ((TabItemViewHolder) holder).binding;
            binding2.footerView.setText(((PillButtonCategoryData) value).text);
            binding2.contentLayout.setTag(value);
            binding2.contentLayout.setOnClickListener(new CategoryItemClickListener(this, 1));
        }
    }

    public final void selectByData(Object obj) {
        ArrayList arrayList = this.items;
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // indexOf matches with equals, so an equal PillButtonCategoryData is found even when it is
        // a different instance; an item not in the list gives -1, which is passed on unchanged.
        int iIndexOf = CollectionsKt.indexOf(this.items, obj);
        Log.d("RVBaseAdapter", "setSelectedByData(" + obj + "), index = " + iIndexOf);
        setSelectedPosition(iIndexOf);
    }

    public final void setItems(ArrayList value) {
        // The diff runs while items still holds the old list, and the copy is stored only after
        // the updates are dispatched.
        DiffUtil.calculateDiff(new CategoryDiffCallback(this, value)).dispatchUpdatesTo(this);
        this.items = new ArrayList(value);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first keeps the decoration from being added twice when the adapter is attached
        // again to the same RecyclerView.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        AbstractLoadingItemBinding abstractLoadingItemBinding = (AbstractLoadingItemBinding) DataBindingUtil.inflate(layoutInflaterFrom, R.layout.widget_pill_button, parent, false, DataBindingUtil.getDefaultComponent());
        abstractLoadingItemBinding.contentLayout.setBackgroundResource(R.drawable.bg_category_item);
        // The content layout keeps its own drawable state instead of copying the parent's pressed
        // or focused state.
        abstractLoadingItemBinding.contentLayout.setDuplicateParentStateEnabled(false);
        return new TabItemViewHolder(abstractLoadingItemBinding);
    }
}
