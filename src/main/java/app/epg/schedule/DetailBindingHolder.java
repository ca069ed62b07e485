/*
 * Row holder built from an ImageTripleBinding: the binding's root becomes the row view, and the
 * binding is kept so its views can be filled later.
 */
package app.epg.schedule;

import app.databinding.ImageTripleBinding;
import holder.SearchViewHolder;

public final class DetailBindingHolder extends SearchViewHolder {

    public final ImageTripleBinding binding;

    public DetailBindingHolder(final ImageTripleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
