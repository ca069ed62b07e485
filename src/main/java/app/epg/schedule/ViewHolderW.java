/*
 * Wraps a SearchHistoryItemBinding for a RecyclerView row, keeping the binding so the adapter can
 * reach the row's child views.
 */
package app.epg.schedule;

import app.databinding.SearchHistoryItemBinding;
import holder.SearchViewHolder;

public final class ViewHolderW extends SearchViewHolder {
    public final SearchHistoryItemBinding binding;

    /**
     * The item view is the row, binding.rootView.
     */
    public ViewHolderW(SearchHistoryItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
