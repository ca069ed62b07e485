/*
 * Abstract base holding a row's RecyclerView, icon, container and title. Unlike the other bases
 * here, its constructor takes the root first and the binding component last, so callers must pass
 * arguments in that order. The 0 declares no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    public ListBaseBinding(View _root, @NonNull ImageView icon, @NonNull TextView title, @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.container = container;
        this.title = title;
    }
}
