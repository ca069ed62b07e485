/*
 * Click handler that SectionMetaAdapter attaches to channel box, channel schedule and card views,
 * using indices 0, 1 and 2. Every index, any other value included, passes the clicked view to the
 * adapter's itemCallback, which is read at click time. A null callback means the click does
 * nothing.
 */
package app.epg.schedule;

import android.view.View;

import callback.AdCallback;

public final class SectionClickListener implements View.OnClickListener {
    public SectionClickListener(SectionMetaAdapter adapter, int index) {
        this.index = index;
        adapterRef = adapter;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SectionMetaAdapter adapter = this.adapterRef;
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
            default: {
                AdCallback itemCallback = adapter.itemCallback;
                if (itemCallback != null) {
                    itemCallback.invoke(view);
                }
            }
        }
    }

    public final SectionMetaAdapter adapterRef;

    /**
     * Stored per view type, but it does not change what onClick does.
     */
    public final int index;
}
