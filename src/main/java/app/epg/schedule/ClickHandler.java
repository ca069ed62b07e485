/*
 * Click listener for EpisodeListAdapter's views; the kind chosen at construction picks between
 * toggling the adapter's sort order and reporting the clicked view through the adapter's item
 * callback.
 */
package app.epg.schedule;

import callback.AdCallback;

import android.view.View;

public final class ClickHandler implements View.OnClickListener{
    public final EpisodeListAdapter adapter;
    /**
     * kind is fixed for the listener's life; values other than 0, 1 and 2 fall through to the
     * default branch.
     */
    public ClickHandler(EpisodeListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    // Kinds 0 and 1 let the adapter handle the click; the others forward the view to the item click callback.
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.toggleSortOrder();
                return;
            case 1:
                this.adapter.toggleSortOrder();
                return;
            case 2:
                {
                    // With no callback registered the click is dropped.
                    AdCallback callback = this.adapter.itemCallback;
                    if (callback != null) {
                        callback.invoke(view);
                    }
                    return;
                }
            default:
                {
                    AdCallback callback = this.adapter.itemCallback;
                    if (callback != null) {
                        callback.invoke(view);
                    }
                    return;
                }
        }
    }
}
