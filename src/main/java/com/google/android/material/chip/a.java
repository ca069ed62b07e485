package com.google.android.material.chip;

import android.widget.CompoundButton;

/**
 * The app's checked-change listeners that the minifier merged into one class under this library
 * package name. The case index picks whose switch this is; owner is the object that set it.
 */
public final class a implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final Object owner;

    public a(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (caseIndex) {
            case 1: {
                // A player menu row's switch: its owner's listener hears the new checked state.
                callback.AdCallback listener = ((com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem) owner).getOnSwitchIconChangeListener();
                if (listener != null) {
                    listener.invoke(isChecked);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("checked case " + caseIndex + " is not written yet");
        }
    }
}
