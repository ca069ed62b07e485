/*
 * Keeps final references to the TV alert dialog's views, each set once by the constructor and
 * never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of tv_alert_dialog: the title, message and error texts, and the row of two buttons.
 */
public abstract class AlertDialogBinding extends MappedBinding {
    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvMessage;

    /**
     * The constructor takes secondButton before firstButton. Both are TextViews, so swapping them
     * compiles and exchanges the two buttons.
     */
    @NonNull
    public final TextView secondButton;

    @NonNull
    public final TextView firstButton;

    @NonNull
    public final LinearLayout tvAlertDialogRoot;

    @NonNull
    public final TextView tvTitle;

    /**
     * The five TextView and two LinearLayout parameters are positional, so their order must match
     * the field names exactly.
     */
    public AlertDialogBinding(Object _bindingComponent, View _root, LinearLayout btnContainer, TextView tvError, TextView tvMessage, TextView secondButton, TextView firstButton, LinearLayout tvAlertDialogRoot, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnContainer = btnContainer;
        this.tvError = tvError;
        this.tvMessage = tvMessage;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.tvAlertDialogRoot = tvAlertDialogRoot;
        this.tvTitle = tvTitle;
    }
}
