/*
 * Row holder that keeps the card view it wraps, typed, so binding code can use it directly.
 */
package app.epg.schedule;

import app.ui.widget2.WidgetCardView;
import holder.SearchViewHolder;

public final class ChannelHolder extends SearchViewHolder {

    public final WidgetCardView binding;

    public ChannelHolder(WidgetCardView binding) {
        super(binding);
        this.binding = binding;
    }
}
