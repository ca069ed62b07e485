/*
 * Holds a DetailCardBinding for a RecyclerView row, using the binding's root view as the item
 * view.
 */
package app.epg.schedule;

import app.databinding.DetailCardBinding;
import holder.SearchViewHolder;

public final class PillViewHolder extends SearchViewHolder {
    public final DetailCardBinding binding;

    public PillViewHolder(DetailCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
