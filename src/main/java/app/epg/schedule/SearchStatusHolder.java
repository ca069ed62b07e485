/*
 * Keeps the subtitle binding for a status row; the binding's root is the item view.
 */
package app.epg.schedule;

import app.databinding.SubtitleBinding;
import holder.SearchViewHolder;

public final class SearchStatusHolder extends SearchViewHolder {

    public final SubtitleBinding binding;

    public SearchStatusHolder(SubtitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
