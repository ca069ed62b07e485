/*
 * View holder for a menu-button row; it keeps the ItemHeaderBinding so bindItem can set the icon
 * and the label.
 */
package app.epg.schedule;

import app.databinding.ItemHeaderBinding;
import holder.SearchViewHolder;

public final class MenuHolder extends SearchViewHolder {
    public MenuHolder(ItemHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemHeaderBinding binding;
}
