/*
 * Row holder built from a TitleBinding2, using its root as the row view and keeping the binding
 * for later updates.
 */
package app.epg.schedule;

import app.databinding.TitleBinding2;
import holder.SearchViewHolder;

public final class ItemBindingHolder extends SearchViewHolder {

    public final TitleBinding2 binding;

    public ItemBindingHolder(TitleBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
