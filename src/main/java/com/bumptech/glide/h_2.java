package com.bumptech.glide;

import dagger.hilt.EntryPoints;

/**
 * The app's shared statics that the minifier merged into one class under this library package
 * name: the web-view ad timing marks and the entry-point lookup.
 */
public final class h_2 {
    /** When the web-view ad was prepared (ms); 0 when no ad is waiting. */
    public static long a_2;
    /** When the prepared web view was added to the ad container (ms); 0 until then. */
    public static long b_2;

    private h_2() {
    }

    /** The entry point of the given type from the component held by owner. */
    public static Object m(Class<?> entryPoint, Object owner) {
        return EntryPoints.get(owner, entryPoint);
    }
}
