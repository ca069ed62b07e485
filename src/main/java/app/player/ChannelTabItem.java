package app.player;

import app.ad.ui.TabItem;

/**
 * A tab of the player pages, shown under its label: the item itself is the tab's data, so
 * adapters compare it against the ChannelTab constants.
 */
public abstract class ChannelTabItem implements TabItem {
    public final String label;

    public ChannelTabItem(String label) {
        this.label = label;
    }

    @Override
    public final String getTitle() {
        return this.label;
    }

    @Override
    public final Object getData() {
        return this;
    }

    @Override
    public String toString() {
        return label;
    }
}
