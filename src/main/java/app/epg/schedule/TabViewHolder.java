package app.epg.schedule;

import app.databinding.AbstractLoadingItemBinding;
import holder.SearchViewHolder;

/**
 * Holder that TabAdapter creates and binds. Its item view is the binding's contentLayout, and the
 * binding exposes footerView and leadingIcon.
 */
public final class TabViewHolder extends SearchViewHolder {
    public final AbstractLoadingItemBinding binding;

    public TabViewHolder(AbstractLoadingItemBinding abstractLoadingItemBinding) {
        super(abstractLoadingItemBinding.contentLayout);
        this.binding = abstractLoadingItemBinding;
    }
}
