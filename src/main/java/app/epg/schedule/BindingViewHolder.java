/*
 * Wraps a CardInfoBinding in a view holder whose item view is the binding's root, so binding code
 * can still reach the binding.
 */
package app.epg.schedule;

import app.databinding.CardInfoBinding;
import holder.SearchViewHolder;

public final class BindingViewHolder extends SearchViewHolder {
    public final CardInfoBinding binding;

    public BindingViewHolder(CardInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
