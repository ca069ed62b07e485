/*
 * Keeps the page root and its included empty-view binding for a subclass that inflates the layout.
 * Unlike most bindings here, it extends ViewDataBinding directly.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main: the included empty view and the root.
 */
public abstract class CheckListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearTextBinding emptyViewInclude;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CheckListBaseBinding(Object _bindingComponent, View _root, LinearTextBinding emptyViewInclude, ConstraintLayout rootLayout) {
        // Reserves one local field slot that a subclass can use to observe one object.
        super(_bindingComponent, _root, 1);
        this.emptyViewInclude = emptyViewInclude;
        this.rootLayout = rootLayout;
    }
}
