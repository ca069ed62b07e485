/*
 * Click listener that forwards its stored item to the adapter's sectionBinder callback, and does
 * nothing when no callback is set. Every value of kind takes the same path.
 */
package app.epg.schedule;

import android.view.View;

import callback.AdCallback;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final SectionGridAdapter holder;

    public ClickDispatcher(SectionGridAdapter holder, Object entry, int i) {
        this.kind = i;
        this.holder = holder;
        this.item = entry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.item;
        // sectionBinder is read on each click rather than captured at construction, so a callback
        // assigned to the adapter later is still used.
        SectionGridAdapter sectionGridAdapter = this.holder;
        switch (this.kind) {
            case 0:
                AdCallback adCallback = sectionGridAdapter.sectionBinder;
                if (adCallback != null) {
                    adCallback.invoke(obj);
                    return;
                }
                return;
            default:
                AdCallback adCallback2 = sectionGridAdapter.sectionBinder;
                if (adCallback2 != null) {
                    adCallback2.invoke(obj);
                    return;
                }
                return;
        }
    }
}
