/*
 * Abstract base for a layout with an included empty-state binding, a container, an icon, a title
 * and a footer, all kept as final fields. It passes 1 to its superclass where the other bases pass
 * 0. That matches the one local field, index 0, which LayoutWithEmptyViewBinding handles in
 * onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends MappedBinding {

    @NonNull
    public final LinearTextBinding emptyView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout footer;

    public LayoutBaseBinding(Object _bindingComponent, View _root, @NonNull LinearTextBinding emptyView, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView title, @NonNull ConstraintLayout footer) {
        super(_bindingComponent, _root, 1);
        this.emptyView = emptyView;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.footer = footer;
    }
}
