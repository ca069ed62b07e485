/*
 * Row holder around a DataBoundLayout, keeping a typed reference to that layout for binding.
 */
package app.epg.schedule;

import app.ui.widget2.DataBoundLayout;
import holder.SearchViewHolder;

public final class PosterHolder extends SearchViewHolder {

    public final DataBoundLayout component;

    public PosterHolder(final DataBoundLayout component) {
        super(component);
        this.component = component;
    }

}
