/*
 * Fixes every leanback smooth scroll at 1500 ms regardless of dx and dy. The easing is a cubic
 * path interpolator with control points (0.175, 0.85) and (0.04, 1.0).
 */
package app.tv.util;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseGridView;

public final class SlowScrollBehavior implements BaseGridView.SmoothScrollByBehavior {

    @Override
    public final int configSmoothScrollByDuration(int dx, int dy) {
        return 1500;
    }

    @NonNull
    @Override
    public final Interpolator configSmoothScrollByInterpolator(int dx, int dy) {
        return new PathInterpolator(0.175f, 0.85f, 0.04f, 1.0f);
    }
}
