/*
 * Abstract binding for a list screen: a RecyclerView, a toolbar, a check-item list, a coordinator
 * layout and their container. It also holds an included LinearTextBinding as emptyView, all as
 * final fields set by the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LayoutBsCheckItemList checkItemList;
    public final ConstraintLayout container;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A nested binding rather than a plain view; the subclass watches it as local field 0.
     */
    public final LinearTextBinding emptyView;
    public final RecyclerView recyclerView;
    public final LayoutToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListScreenBinding(Object _bindingComponent, View _root, LayoutBsCheckItemList checkItemList, CoordinatorLayout coordinatorLayout, LinearTextBinding emptyView, RecyclerView recyclerView, ConstraintLayout container, LayoutToolbar toolbar) {
        // The 1 reserves one local field, index 0, which ListScreenBindingImpl uses to hear about
        // changes in emptyView.
        super(_bindingComponent, _root, 1);
        this.checkItemList = checkItemList;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
    }
}
