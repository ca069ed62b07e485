/*
 * Abstract binding for a list screen: a RecyclerView, a footer LinearLayout, their
 * ConstraintLayout container and a nested LinearTextBinding used as the empty view. The
 * constructor stores all four once in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithEmptyViewBinding extends MappedBinding {

    public ListWithEmptyViewBinding(Object _bindingComponent, View _root
        , LinearTextBinding emptyView
        , RecyclerView list
        , ConstraintLayout container
        , LinearLayout footer
        ) {
        // One observed local field, which the implementation's onFieldChange handles as id 0, the
        // nested empty-view binding.
        super(_bindingComponent, _root, 1
        );
        this.emptyView = emptyView;
        this.list = list;
        this.container = container;
        this.footer = footer;
    }

    @NonNull
    public final LinearTextBinding emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.LinearLayout footer;
}
