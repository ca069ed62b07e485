/*
 * TextCardAdapter creates these from an inflated SettingsItemBinding2 and reads its container and
 * detail views in bindItem.
 */
package app.epg.schedule;

import app.databinding.SettingsItemBinding2;
import holder.SearchViewHolder;

public final class TextCardViewHolder extends SearchViewHolder {
    public final SettingsItemBinding2 binding;

    public TextCardViewHolder(SettingsItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
