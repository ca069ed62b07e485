package com.google.android.material.bottomappbar;

import android.view.View;

/**
 * The app's end actions of slide animations, merged by the minifier into one class under this
 * library package name. The case index picks the action for the slid view.
 */
public final class a implements Runnable {
    public final View view;
    public final int caseIndex;

    public a(View view, int caseIndex) {
        this.view = view;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 2:
            case 4:
                // A view slid out of sight, down (2) or up (4), stops taking space and touches.
                view.setVisibility(View.GONE);
                break;
            case 3:
            case 5:
                // A view slid into place, from below (3) or above (5), stays shown.
                view.setVisibility(View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException("end action case " + caseIndex + " is not written yet");
        }
    }
}
