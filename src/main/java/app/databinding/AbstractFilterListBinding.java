/*
 * Gives typed access to the three views of a filter list screen: a floating filter view, the root
 * ConstraintLayout and a RecyclerView. The constructor stores each view as given and passes 0 to
 * ViewDataBinding as the local field count, so this binding observes no objects of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractFilterListBinding extends ViewDataBinding {
    @NonNull
    public final com.normedex.tyt.mobile.ui.page.filter.child_fragment.LayoutFilterFloatingView filterView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public AbstractFilterListBinding(Object _bindingComponent, View _root
        , com.normedex.tyt.mobile.ui.page.filter.child_fragment.LayoutFilterFloatingView filterView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.filterView = filterView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
