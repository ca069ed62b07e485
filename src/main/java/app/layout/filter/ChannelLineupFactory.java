/*
 * Builds the objects that LayoutChannelLineup needs, one kind per object, and creates a new
 * instance on each invoke. Kinds 0 and 2 give horizontal and vertical LinearLayoutManagers, and
 * kind 1 gives a NoVerticalSnapScroller for the layout's context. Any other kind gives an
 * EpgLineupAdapter.
 */
package app.layout.filter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.epg.schedule.EpgLineupAdapter;
import functions.Action2;
import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;

public final class ChannelLineupFactory implements Action2 {
    public final int kind;
    public final LayoutChannelLineup layout;

    public ChannelLineupFactory(LayoutChannelLineup layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int defaultIndex = LayoutChannelLineup.DEFAULT_INDEX;
                // The value 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal item
                // order; kind 2 passes 1, which is VERTICAL.
                return new LinearLayoutManager(layout.getContext(), 0, false);
            }
            case 1: {
                int defaultIndex = LayoutChannelLineup.DEFAULT_INDEX;
                Context context = layout.getContext();
                return new NoVerticalSnapScroller(context);
            }
            case 2: {
                int defaultIndex = LayoutChannelLineup.DEFAULT_INDEX;
                return new LinearLayoutManager(layout.getContext(), 1, false);
            }
            default: {
                int defaultIndex = LayoutChannelLineup.DEFAULT_INDEX;
                // The adapter gets a kind-4 ChannelLineupHandler, which falls to that class's
                // default branch and turns an image path into a pictures URL.
                return new EpgLineupAdapter(new ChannelLineupHandler(layout, 4));
            }
        }
    }
}
