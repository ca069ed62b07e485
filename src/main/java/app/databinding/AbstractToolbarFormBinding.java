/*
 * Typed access to a form screen with a toolbar and a content LinearLayout under a root
 * ConstraintLayout, built by ScrollFormBinding from the slots that mapBindings returns. The
 * constructor stores the three views and passes 0 as the local field count, so nothing is
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractToolbarFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.normedex.tyt.mobile.ui.layout.LayoutToolbar toolbar;
    public AbstractToolbarFormBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout contentLayout
        , com.normedex.tyt.mobile.ui.layout.LayoutToolbar toolbar
        ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
