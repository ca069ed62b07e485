/*
 * Configures the AlertDialogFragment it is called with. It applies the stored title and cancelable
 * flag and, once the dialog has a binding, writes the code into the error text line and shows it.
 * It returns Unit, as a Kotlin one-argument function must.
 */
package app.errordialog;

import android.view.View;

import app.dialog.AlertDialogFragment;
import app.ui.BaseFragment;
import callback.AdCallback;

import kotlin.Unit;

/**
 * Created callback of BaseFragment's error dialog: the title, the error code line and whether the
 * dialog may be cancelled.
 */
public final class ErrorDialogCallback implements AdCallback {
    public final String title;
    public final BaseFragment fragment;
    public final int code;
    public final boolean cancelable;

    public ErrorDialogCallback(String title, BaseFragment fragment, int code, boolean cancelable) {
        this.title = title;
        this.fragment = fragment;
        this.code = code;
        this.cancelable = cancelable;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not an AlertDialogFragment.
        AlertDialogFragment dialog = (AlertDialogFragment) obj;
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        // With a null binding, only the title and cancelable flag take effect; the error line is
        // not touched.
        if (dialog.getBinding() != null) {
            dialog.getBinding().tvError.setText("錯誤代碼 : " + code);
            dialog.getBinding().tvError.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
