/*
 * Stores the two pill buttons for a subclass that finds them. It extends ViewDataBinding directly,
 * so that subclass sets the root tag itself.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.ui.widget.WidgetPillButton;

/**
 * Views of layout_pill_menus: the two pill buttons.
 */
public abstract class PillMenusBinding extends ViewDataBinding {
    @NonNull
    public final WidgetPillButton firstButton;

    @NonNull
    public final WidgetPillButton secondButton;

    public PillMenusBinding(Object _bindingComponent, View _root, WidgetPillButton firstButton, WidgetPillButton secondButton) {
        // Zero local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
