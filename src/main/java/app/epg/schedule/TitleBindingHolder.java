/*
 * Row holder built from a RowBinding, using its root as the row view and keeping the binding for
 * later updates.
 */
package app.epg.schedule;

import app.databinding.RowBinding;
import holder.SearchViewHolder;

public final class TitleBindingHolder extends SearchViewHolder {

    public final RowBinding binding;

    public TitleBindingHolder(RowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
