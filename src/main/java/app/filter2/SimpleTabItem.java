/*
 * Tab item that wraps a serializable payload and reads it according to the position field: 0 means
 * a FilterItem and any other value means a TytMobileMenuItem.
 */
package app.filter2;

import java.io.Serializable;

import api.filter.model.FilterItem;
import app.menu.model.TytMobileMenuItem;

public final class SimpleTabItem implements app.ad.ui.TabItem {
    public final Serializable payload;
    /**
     * Chooses how payload is cast, not where the tab sits in the list; TabEmitter always passes 0
     * for filter items.
     */
    public final int position;

    public SimpleTabItem(Serializable data, int position) {
        this.position = position;
        this.payload = data;
    }

    @Override
    public final String getTitle() {
        int kind = position;
        Serializable data = payload;
        switch (kind) {
            case 0:
                String title = ((FilterItem) data).getTopicName();
                // A null topic name becomes an empty string, so the tab title is never null.
                return title != null ? title : "";
            default:
                String title0 = ((TytMobileMenuItem) data).getTitle();
                return title0 != null ? title0 : "";
        }
    }

    @Override
    public final Object getData() {
        int kind = position;
        Serializable data = payload;
        switch (kind) {
            case 0:
                return (FilterItem) data;
            default:
                // A payload of the wrong type for position fails here with ClassCastException.
                return (TytMobileMenuItem) data;
        }
    }
}
