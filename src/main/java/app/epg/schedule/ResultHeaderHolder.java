/*
 * Keeps the single-text binding for a group header row; the binding's root becomes the item view.
 */
package app.epg.schedule;

import app.databinding.SingleTextBinding;
import holder.SearchViewHolder;

public final class ResultHeaderHolder extends SearchViewHolder {

    public final SingleTextBinding binding;

    public ResultHeaderHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
