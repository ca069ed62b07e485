package app.action;

import android.widget.Button;

import app.dialog.AlertDialogFragment;
import app.dialog.style.DialogStyle;
import callback.AdCallback;

import kotlin.Unit;

/**
 * A dialog's view-created callback, by kind. Kind 8 gives an AlertDialogFragment the buttons of
 * its style (DEFAULT: one confirm button that dismisses it).
 */
public final class CallbackAction implements AdCallback {
    public final int kind;
    public final AlertDialogFragment dialog;
    public final DialogStyle style;

    public CallbackAction(int kind, AlertDialogFragment dialog, DialogStyle style) {
        this.kind = kind;
        this.dialog = dialog;
        this.style = style;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind == 8 && dialog.getBinding() != null) {
            Button confirm = new Button(dialog.requireContext());
            confirm.setText(com.normedex.tyt.mobile.R.string.ok);
            confirm.setOnClickListener(v -> dialog.dismiss());
            dialog.getBinding().btnContainer.removeAllViews();
            dialog.getBinding().btnContainer.addView(confirm);
        }
        return Unit.INSTANCE;
    }
}
