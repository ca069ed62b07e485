/*
 * Stores a PriceCardBaseBinding alongside its root view, which serves as this holder's item view.
 */
package app.epg.schedule;

import app.databinding.PriceCardBaseBinding;
import holder.SearchViewHolder;

public final class RowViewHolderR extends SearchViewHolder {
    public final PriceCardBaseBinding binding;

    public RowViewHolderR(PriceCardBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
