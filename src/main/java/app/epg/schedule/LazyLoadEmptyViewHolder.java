/*
 * Row holder for the empty-list placeholder that LazyLoadAdapter inflates; it keeps the
 * icon-and-text binding whose root is the row view.
 */
package app.epg.schedule;

import app.databinding.AbstractIconTextBinding;
import holder.SearchViewHolder;

public final class LazyLoadEmptyViewHolder extends SearchViewHolder {
    public final AbstractIconTextBinding binding;

    public LazyLoadEmptyViewHolder(AbstractIconTextBinding abstractEmptyBinding) {
        super(abstractEmptyBinding.getRoot());
        this.binding = abstractEmptyBinding;
    }
}
