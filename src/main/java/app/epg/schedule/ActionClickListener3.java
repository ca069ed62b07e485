/*
 * Forwards a tap to a callback on a SectionGridAdapter, chosen by the index fixed at construction.
 * Indices 0, 1 and 2 pass the clicked view to the adapter's itemCallback. Any other index calls
 * the adapter's metaBinder with no arguments. Both callbacks are read at click time, so one
 * assigned after the listener exists still fires. A null callback makes the click do nothing.
 */
package app.epg.schedule;

import android.view.View;

import functions.Action2;
import callback.AdCallback;

public final class ActionClickListener3 implements View.OnClickListener {
    public ActionClickListener3(SectionGridAdapter adapter, int index) {
        this.index = index;
        adapterRef = adapter;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SectionGridAdapter adapter = this.adapterRef;
        switch (index) {
            case 0: {
                AdCallback itemCallback = adapter.itemCallback;
                if (itemCallback != null) {
                    itemCallback.invoke(view);
                }
                return;
            }
            case 1: {
                AdCallback itemCallback = adapter.itemCallback;
                if (itemCallback != null) {
                    itemCallback.invoke(view);
                }
                return;
            }
            case 2: {
                AdCallback itemCallback = adapter.itemCallback;
                if (itemCallback != null) {
                    itemCallback.invoke(view);
                }
                return;
            }
            // Any index outside 0 to 2, negatives included, ends here, and the clicked view is not
            // passed on.
            default:
                Action2 metaBinder = adapter.metaBinder;
                if (metaBinder != null) {
                    metaBinder.invoke();
                }
        }
    }

    public final SectionGridAdapter adapterRef;

    public final int index;
}
