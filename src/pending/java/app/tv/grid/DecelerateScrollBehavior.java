/*
 * Makes every smooth scroll of a leanback grid take 500 ms with a decelerating curve, whatever the
 * scroll distances dx and dy.
 */
package app.tv.grid;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseGridView;

public final class DecelerateScrollBehavior implements BaseGridView.SmoothScrollByBehavior {

    @Override
    public final int configSmoothScrollByDuration(int dx, int dy) {
        return 500;
    }

    @NonNull
    @Override
    public final Interpolator configSmoothScrollByInterpolator(int dx, int dy) {
        // A new interpolator is built on each call.
        return new DecelerateInterpolator();
    }
}
