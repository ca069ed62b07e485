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
            case 1:
                // SearchFragment's search bar: the recent searches show while the bar has focus and
                // give way to the results when it loses it (a search clears the focus).
                ((app.search3.SearchFragment) owner).setResultsVisible(hasFocus);
                return;
            case 2: {
                // WidgetSearchView's input: its focus is the bar's focus, for the bar's listener.
                com.normedex.tyt.mobile.ui.widget.WidgetSearchView searchView = (com.normedex.tyt.mobile.ui.widget.WidgetSearchView) owner;
                if (searchView.getFocusChangeListener() != null) {
                    searchView.getFocusChangeListener().onFocusChange(searchView, hasFocus);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("focus case " + caseIndex + " is not written yet");
        }
    }
}
