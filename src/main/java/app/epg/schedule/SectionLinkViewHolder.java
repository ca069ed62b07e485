/*
 * Row holder for the section sort header; it keeps the icon-and-text binding whose text and icons
 * SectionGridAdapter wires to click listeners.
 */
package app.epg.schedule;

import app.databinding.IconTextBinding;
import holder.SearchViewHolder;

public final class SectionLinkViewHolder extends SearchViewHolder {
    public final IconTextBinding binding;

    public SectionLinkViewHolder(IconTextBinding iconTextBinding) {
        super(iconTextBinding.getRoot());
        this.binding = iconTextBinding;
    }
}
