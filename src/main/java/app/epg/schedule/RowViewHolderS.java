/*
 * Wraps a PriceCardBaseBinding for a row, handing the binding's root to the base holder as the
 * item view.
 */
package app.epg.schedule;

import app.databinding.PriceCardBaseBinding;
import holder.SearchViewHolder;

public final class RowViewHolderS extends SearchViewHolder {
    public final PriceCardBaseBinding binding;

    public RowViewHolderS(PriceCardBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
