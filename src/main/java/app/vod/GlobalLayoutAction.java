/*
 * Runs a one-shot UI step after the fragment's views have been laid out, and the mode decides
 * which step runs. Mode 0 slides the play-next panel in. Any other mode fills the series layout
 * with the fragment's series and marks the episode now playing. In each case the listener
 * unregisters itself first, so it acts only on the first global layout after it is attached.
 */
package app.vod;

import android.view.ViewTreeObserver;

import app.databinding.FragmentBinding;
import app.tv.util.ViewAnimator;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;
import mobile.MobileProgramInfo;
import tyt.mobile.model.Series;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 selects the play-next slide-in; every other value selects the series update.
     */
    public final int mode;
    public final VodFragment fragment;

    public GlobalLayoutAction(VodFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.mode;
        VodFragment fragment = this.fragment;
        switch (i) {
            case 0:
                FragmentBinding binding = fragment.binding;
                // Removing itself before acting keeps this one-shot, because a global layout
                // listener otherwise fires again on every later layout pass.
                binding.playNextPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FragmentBinding fragmentBinding = fragment.binding;
                if (fragmentBinding == null) {
                    fragmentBinding = null;
                }
                ViewAnimator.slideIn(fragmentBinding.playNextPanel, null, 14);
                return;
            default:
                FragmentBinding binding2 = fragment.binding;
                // Unregisters from the bottom panel root's observer before the series work, so the
                // update also runs only once.
                binding2.bottomPanel.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Series series = fragment.seriesInfo;
                // When no series has been loaded yet, this mode only unregisters and does nothing
                // else.
                if (series != null) {
                    LayoutVodSeries layoutVodSeries = fragment.layoutVodSeries;
                    if (layoutVodSeries != null) {
                        layoutVodSeries.setSeries2(fragment.programInfo, series);
                    }
                    LayoutVodSeries layoutVodSeries2 = fragment.layoutVodSeries;
                    if (layoutVodSeries2 != null) {
                        MobileProgramInfo mobileProgramInfo = fragment.programInfo;
                        // A missing program info or content id falls back to an empty id, so the
                        // episode marking still runs instead of being skipped.
                        String contentId = mobileProgramInfo != null ? mobileProgramInfo.getContentId() : null;
                        if (contentId == null) {
                            contentId = "";
                        }
                        layoutVodSeries2.setNowPlayingEpisode2(series.findEpisodeById(contentId), true);
                    }
                    return;
                }
                return;
        }
    }
}
