/*
 * Routes a click on a pill button to one of that button's callbacks, chosen by the mode fixed at
 * construction.
 */
package app.ui.widget2;

import functions.Action2;

import android.view.View;

import com.normedex.tyt.mobile.ui.widget.WidgetPillButton;

public final class PillButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final WidgetPillButton button;

    public PillButtonClickListener(WidgetPillButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero mode fires the right text callback and mode 0 fires the right icon callback;
        // if the chosen callback is null, the click does nothing.
        if(mode != 0) {
            if(button.rightTextClickListener != null) {
                Action2 callback = button.rightTextClickListener;
                callback.invoke();
            }
        } else {
            if(button.rightIconClickListener != null) {
                Action2 callback = button.rightIconClickListener;
                callback.invoke();
            }
        }
    }
}
