/*
 * Wraps a channel box view, which serves as both the item view and the typed reference for
 * binding.
 */
package app.epg.schedule;

import app.ui.widget2.ChannelBoxView;
import holder.SearchViewHolder;

public final class TitleHolder extends SearchViewHolder {

    public final ChannelBoxView binding;

    public TitleHolder(ChannelBoxView binding) {
        super(binding);
        this.binding = binding;
    }
}
