package dialog;

import app.ui.BaseFragment;
import app.welcome.WelcomeActionCallback;

import com.normedex.lib.error.LiTVError;

/**
 * The error dialog a screen shows (BaseFragment.showErrorDialogDetailed): the error with its title
 * and button text. Bit 8 of defaults leaves out the callback, bit 32 keeps the dialog in the
 * foreground whatever forceForeground says.
 */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    public static void show(BaseFragment fragment, LiTVError error, String title, String value,
            WelcomeActionCallback callback, boolean forceForeground, int defaults) {
        fragment.showErrorDialogDetailed(error, title, value, (defaults & 8) != 0 ? null : callback, "",
                (defaults & 32) != 0 || forceForeground);
    }
}
