/*
 * Sets up the episode list once it has been laid out with a nonzero width. On the first layout
 * pass where rvEpisode is wider than 0, it unregisters itself, asks the episode adapter for a
 * layout manager built from that list, and then attaches the adapter. Passes with width 0 leave it
 * registered.
 */
package app.layout.filter;

import android.view.ViewTreeObserver;

import app.databinding.EpisodeListBinding;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public final class SeriesGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutVodSeries layout;

    public SeriesGlobalLayoutListener(LayoutVodSeries layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutVodSeries layout = this.layout;
        // Waits until the list has a width before creating its layout manager
        if (layout.binding.rvEpisode.getWidth() > 0) {
            // Unregistering first keeps later layout passes from creating a second layout manager.
            layout.binding.rvEpisode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            Log.d("LayoutVodSeries", "createAutoLayoutManager() from onGlobalLayout()");
            EpisodeListBinding binding = layout.binding;
            binding.rvEpisode.setLayoutManager(layout.episodeAdapter.createLayoutManager(binding.rvEpisode));
            layout.binding.rvEpisode.setAdapter(layout.episodeAdapter);
        }
    }
}
