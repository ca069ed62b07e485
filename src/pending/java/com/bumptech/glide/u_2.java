/*
 * Release callback that, when called with true, pauses every request in the tracker while holding
 * the lock on the v_2 reference; a false call does nothing.
 */
package com.bumptech.glide;

import app.requests.NetworkAwareRequestTracker;
import requests.ReleaseCallback;

public final class u_2 implements ReleaseCallback {
    public final v_2 b;
    public final NetworkAwareRequestTracker a;

    public u_2(v_2 reference, NetworkAwareRequestTracker tracker) {
        this.b = reference;
        this.a = tracker;
    }

    @Override
    public final void onRelease(boolean z) {
        if (z) {
            synchronized (b) {
                a.pauseAll();
            }
        }
    }
}
