package com.google.firebase.crashlytics.internal.common;

import android.app.Activity;
import android.view.Display;

/**
 * The app's calls of API 30 methods, kept apart by the minifier under this library package name so
 * older devices never load them.
 */
public final class d_2 {
    private d_2() {
    }

    /** The display the activity shows on (API 30 and up). */
    public static Display e(Activity activity) {
        return activity.getDisplay();
    }
}
