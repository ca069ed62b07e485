/*
 * Abstract binding for a page with an image, two RecyclerViews, a ConstraintLayout container and a
 * nested LinearTextBinding shown as the empty view. The constructor stores all five once in final
 * non-null fields for subclasses that locate them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageWithEmptyViewBinding extends MappedBinding {

    public PageWithEmptyViewBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , LinearTextBinding emptyView
        , RecyclerView primaryList
        , RecyclerView secondaryList
        , ConstraintLayout container
        ) {
        // One observed local field, the nested empty-view binding, which the implementation
        // handles as field id 0.
        super(_bindingComponent, _root, 1
        );
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.container = container;
    }

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final LinearTextBinding emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
}
