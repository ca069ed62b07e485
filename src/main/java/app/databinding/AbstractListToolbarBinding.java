/*
 * Typed access to a list screen made of a root ConstraintLayout, a RecyclerView, a toolbar and the
 * nested binding of an included edit row. Unlike the other abstract bindings with fields here, it
 * passes 1 as the local field count, and PageListBinding.onFieldChange treats field 0 as the
 * nested rowBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractListToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final AbstractEditRowBinding rowBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.normedex.tyt.mobile.ui.layout.LayoutToolbar toolbar;
    public AbstractListToolbarBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , AbstractEditRowBinding rowBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.normedex.tyt.mobile.ui.layout.LayoutToolbar toolbar
        ) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.rowBinding = rowBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
