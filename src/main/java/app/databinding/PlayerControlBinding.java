package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_player_right_panel: the panel layouts, its icon, title and divider.
 */
public abstract class PlayerControlBinding extends MappedBinding {
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final View childView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout thirdLayout;

    public PlayerControlBinding(Object _bindingComponent, View _root, ConstraintLayout firstLayout, ConstraintLayout secondLayout, View childView, ImageView imageView, TextView textView, ConstraintLayout thirdLayout) {
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.childView = childView;
        this.imageView = imageView;
        this.textView = textView;
        this.thirdLayout = thirdLayout;
    }
}
