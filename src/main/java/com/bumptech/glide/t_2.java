/*
 * Binds a Glide load to a view while ignoring its results: the failure, clearing and ready
 * callbacks all do nothing, so a load into this target leaves the view unchanged.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

public final class t_2 extends CustomViewTarget {
    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
    }

    public t_2(View view) {
        super(view);
    }
}
