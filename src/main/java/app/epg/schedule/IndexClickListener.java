package app.epg.schedule;

import android.view.View;

import callback.AdCallback;

/**
 * Click listener for MetaBannerAdapter (the banner row's pages). Every kind passes the clicked view to the owner's
 * itemCallback. The callback is read at click time, and nothing happens when it is null.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final int kind;
    public final MetaBannerAdapter owner;

    public IndexClickListener(MetaBannerAdapter bannerRowLayout, int i) {
        this.kind = i;
        this.owner = bannerRowLayout;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AdCallback adCallback = this.owner.itemCallback;
                if (adCallback != null) {
                    adCallback.invoke(v);
                }
                return;
            }
            default: {
                AdCallback adCallback2 = this.owner.itemCallback;
                if (adCallback2 != null) {
                    adCallback2.invoke(v);
                }
                return;
            }
        }
    }
}
