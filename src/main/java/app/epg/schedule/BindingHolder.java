/*
 * View holder whose item view is the root of an EmptyBaseBinding; it keeps the binding so bind
 * code can reach the child views.
 */
package app.epg.schedule;

import app.databinding.EmptyBaseBinding;
import holder.SearchViewHolder;

public final class BindingHolder extends SearchViewHolder {
    public BindingHolder(EmptyBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final EmptyBaseBinding binding;
}
