/*
 * Click callbacks for LayoutVodSeries. Kind 0 reads the FilterItem category stored in the clicked
 * view's tag, selects it on the layout and then posts a follow-up task to the episode list. Any
 * other kind forwards the clicked view to the layout's item click listener, if one is set.
 */
package app.layout.filter;

import android.view.View;

import app.databinding.EpisodeListBinding;
import callback.AdCallback;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;
import kotlin.Unit;
import app.filter.FilterItem;

public final class SeriesItemClickHandler implements AdCallback {
    public final int kind;
    public final LayoutVodSeries layout;

    public SeriesItemClickHandler(LayoutVodSeries layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View view = (View) o;
                int defaultIndex = LayoutVodSeries.defaultIndex;
                Object tag = view.getTag();
                // A missing tag, or one that is not a FilterItem (a series category), leaves the selection
                // unchanged.
                FilterItem category = (FilterItem) (tag == null || !(tag instanceof FilterItem) ? null : tag);
                if (category != null) {
                    layout.onCategorySelected(category);
                    EpisodeListBinding binding = layout.binding;
                    // Posting puts the task on the list's message queue, so it runs after
                    // onCategorySelected returns and after the current click is handled.
                    binding.rvEpisode.post(new androidx.constraintlayout.helper.widget.a(layout, 16));
                }
                return unit;
            }
            default: {
                View view = (View) o;
                AdCallback onItemClickListener = layout.onItemClickListener;
                if (onItemClickListener != null) {
                    // Only the View is passed on, so the listener has to read any item data from
                    // the view itself.
                    onItemClickListener.invoke(view);
                }
                return unit;
            }
        }
    }
}
