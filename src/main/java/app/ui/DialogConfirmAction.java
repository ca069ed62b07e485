/*
 * Dialog callback that pops the fragment back to main when dismissFirst is true and does nothing
 * otherwise. The dialog argument is cast but not used, and Unit is returned as the Kotlin function
 * type needs.
 */
package app.ui;

import android.content.DialogInterface;

import callback.AdCallback;
import kotlin.Unit;

public final class DialogConfirmAction implements AdCallback {
    public final boolean dismissFirst;
    public final BaseFragment fragment;

    public DialogConfirmAction(boolean dismissFirst, BaseFragment fragment) {
        this.dismissFirst = dismissFirst;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialog = (DialogInterface) obj;
        int flags = BaseFragment.DEFAULT_FLAGS;
        if (dismissFirst) {
            fragment.popToMain();
        }
        return Unit.INSTANCE;
    }
}
