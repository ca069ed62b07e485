package app.epg.schedule;

import app.databinding.ViewHolderWBinding;
import holder.SearchViewHolder;

public final class ViewHolderW extends SearchViewHolder {
    public final ViewHolderWBinding binding;

    /**
     * The item view is binding.contentView, not the binding root.
     */
    public ViewHolderW(ViewHolderWBinding binding) {
        super(binding.contentView);
        this.binding = binding;
    }
}
