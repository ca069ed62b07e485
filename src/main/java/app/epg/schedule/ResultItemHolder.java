/*
 * Keeps the alternate single-text binding for a category item row, with the binding's root used as
 * the item view.
 */
package app.epg.schedule;

import app.databinding.SingleTextAltBinding;
import holder.SearchViewHolder;

public final class ResultItemHolder extends SearchViewHolder {

    public final SingleTextAltBinding binding;

    public ResultItemHolder(SingleTextAltBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
