package com.bumptech.glide;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.normedex.lib.utils.Log;

import dagger.internal.Preconditions;

import kotlin.math.MathKt;

/**
 * The app's static helpers that the minifier merged into one class under this library package
 * name.
 */
public final class f_2 {
    private f_2() {
    }

    /** A provided dependency, checked not to be null. */
    public static <T> T d(T provided) {
        return Preconditions.checkNotNullFromProvides(provided);
    }

    /** A whole count as an int. */
    public static int P(long value) {
        return (int) value;
    }

    /** A fractional count rounded to the nearest int. */
    public static int P(float value) {
        return MathKt.roundToInt(value);
    }

    /** The smallest screen width in dp, which picks the resource folder (sw600dp and up is a tablet). */
    public static int A(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp;
    }

    /** Whether Google Play services are available on this device; the result code is logged under tag. */
    public static boolean H(Context context, String tag) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        Log.debug(tag, "isGooglePlayServicesAvailable = " + result);
        return result == ConnectionResult.SUCCESS;
    }
}
