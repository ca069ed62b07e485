/*
 * Keeps a TwoTextBaseBinding so the adapter can reach the row's views, with the binding root as
 * the item view.
 */
package app.epg.schedule;

import app.databinding.TwoTextBaseBinding;
import holder.SearchViewHolder;

public final class PlayNextViewHolder extends SearchViewHolder {
    public final TwoTextBaseBinding binding;

    public PlayNextViewHolder(TwoTextBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
