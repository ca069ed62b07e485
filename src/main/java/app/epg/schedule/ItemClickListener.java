/*
 * Click listener for rows of EpisodeListAdapter built on TwoTextBaseBinding. Both kinds behave
 * alike. Each passes the binding's secondText view, not the clicked view, to the owner's
 * itemCallback. The callback is read at click time, so one set after construction still takes
 * effect, and a null callback makes the click do nothing.
 */
package app.epg.schedule;

import android.view.View;

import app.databinding.TwoTextBaseBinding;
import callback.AdCallback;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TwoTextBaseBinding item;
    public final EpisodeListAdapter owner;

    public ItemClickListener(EpisodeListAdapter episodeListAdapter, TwoTextBaseBinding twoTextBaseBinding, int i) {
        this.kind = i;
        this.owner = episodeListAdapter;
        this.item = twoTextBaseBinding;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AdCallback adCallback = this.owner.itemCallback;
                if (adCallback != null) {
                    adCallback.invoke(this.item.secondText);
                }
                return;
            }
            default: {
                AdCallback adCallback2 = this.owner.itemCallback;
                if (adCallback2 != null) {
                    adCallback2.invoke(this.item.secondText);
                }
                return;
            }
        }
    }
}
