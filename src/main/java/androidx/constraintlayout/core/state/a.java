package androidx.constraintlayout.core.state;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * The app's single-value callbacks that the minifier merged into one class under this library
 * package name. The case index picks the callback; value is what it captured.
 */
public final class a implements IntroductoryOverlay.OnOverlayDismissedListener, ContentProgressProvider {
    public final int caseIndex;
    public final Object value;

    public a(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final void onOverlayDismissed() {
        switch (caseIndex) {
            case 20:
                // The cast button's introductory overlay (CastSender.showIntroductoryOverlay) is gone:
                // the sender lets go of it.
                ((app.bookmark2.CastSender) value).introductoryOverlay = null;
                return;
            default:
                throw new IllegalArgumentException("overlay case " + caseIndex + " is not written yet");
        }
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        switch (caseIndex) {
            case 22:
                // IMA ad requests report the progress captured at construction (VIDEO_TIME_NOT_READY)
                return (VideoProgressUpdate) value;
            default:
                throw new IllegalArgumentException("content progress case " + caseIndex + " is not written yet");
        }
    }
}
