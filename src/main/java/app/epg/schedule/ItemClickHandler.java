/*
 * Click listener for TextCardAdapter's rows that hands the row's container view to the adapter's
 * item callback, whichever view was clicked.
 */
package app.epg.schedule;

import callback.AdCallback;
import app.databinding.SettingsItemBinding2;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener{
    public final TextCardAdapter adapter;
    public final SettingsItemBinding2 binding;
    /**
     * TextCardAdapter creates one for the row root with kind 0 and one for the icon with kind 1;
     * the binding ties each listener to its own row.
     */
    public ItemClickHandler(TextCardAdapter adapter, SettingsItemBinding2 binding, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.binding = binding;
    }

    public final int kind;

    // Every kind passes the card's container to the item click callback.
    @Override
    public final void onClick(View view) {
        RvBaseAdapter baseAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                {
                    // The container's tag is set by bindItem to the row's StreamInfo, which lets
                    // the callback find the item; without a callback nothing happens.
                    AdCallback callback = baseAdapter.itemCallback;
                    if (callback != null) {
                        callback.invoke(this.binding.container);
                    }
                    return;
                }
            default:
                {
                    AdCallback callback = baseAdapter.itemCallback;
                    if (callback != null) {
                        callback.invoke(this.binding.container);
                    }
                    return;
                }
        }
    }
}
