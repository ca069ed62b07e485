package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's focus listeners that the minifier merged into one class under this library package
 * name. The case index picks whose focus change this is; owner is the object that set it.
 */
public final class c_2 implements View.OnFocusChangeListener {
    public final int caseIndex;
    public final Object owner;

    public c_2(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (caseIndex) {
            default:
                throw new IllegalArgumentException("focus case " + caseIndex + " is not written yet");
        }
    }
}
