package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's animator update listeners, merged by the minifier into one class under this library
 * package name. The case index picks what the animated value does to the view.
 */
public final class b implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int caseIndex;

    public b(View view, int caseIndex) {
        this.view = view;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (caseIndex) {
            case 2: {
                // The animated value is a height in dp; the layout takes it in pixels.
                int heightDp = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, view.getResources().getDisplayMetrics());
                view.setLayoutParams(params);
                break;
            }
            default:
                throw new IllegalArgumentException("update case " + caseIndex + " is not written yet");
        }
    }
}
