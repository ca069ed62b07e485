/*
 * Row holder around a WidgetCardView, keeping a typed reference so binding code can reach the card
 * directly.
 */
package app.epg.schedule;

import app.ui.widget2.WidgetCardView;
import holder.SearchViewHolder;

public final class ComponentHolder extends SearchViewHolder {

    public final WidgetCardView component;

    public ComponentHolder(WidgetCardView component) {
        super(component);
        this.component = component;
    }

}
