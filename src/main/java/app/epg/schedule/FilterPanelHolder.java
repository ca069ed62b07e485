/*
 * View holder for the filter panel row. Its item view is the LinearLayout into which
 * FilterContentAdapter puts its panel, and from which it later removes it.
 */
package app.epg.schedule;

import android.widget.LinearLayout;

import holder.SearchViewHolder;

public final class FilterPanelHolder extends SearchViewHolder {
    public FilterPanelHolder(LinearLayout panelContainer) {
        super(panelContainer);
        this.panelContainer = panelContainer;
    }

    public final LinearLayout panelContainer;
}
