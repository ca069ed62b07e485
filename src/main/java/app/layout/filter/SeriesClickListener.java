/*
 * Click listener for LayoutVodSeries controls, chosen by kind. Kinds 0 and 1 both toggle the
 * episode sort order, and kind 2 and every higher kind call toggleEpisodeMode2. The listener keeps
 * no state of its own, so each click calls the layout's toggle once.
 */
package app.layout.filter;

import android.view.View;

import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public final class SeriesClickListener implements View.OnClickListener {
    public final int kind;
    public final LayoutVodSeries layout;

    public SeriesClickListener(LayoutVodSeries layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int defaultIndex = LayoutVodSeries.defaultIndex;
                layout.toggleSortOrder();
                return;
            }
            case 1: {
                int defaultIndex = LayoutVodSeries.defaultIndex;
                layout.toggleSortOrder();
                return;
            }
            case 2: {
                int defaultIndex = LayoutVodSeries.defaultIndex;
                layout.toggleEpisodeMode2();
                return;
            }
            default: {
                int defaultIndex = LayoutVodSeries.defaultIndex;
                layout.toggleEpisodeMode2();
                return;
            }
        }
    }
}
