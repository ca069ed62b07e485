package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_player_right_panel: the panel layouts, its icon, title and divider. ContainerPanel
 * reads them by the short names a to f, in the order the constructor takes them.
 */
public abstract class PlayerControlBinding extends MappedBinding {
    @NonNull
    public final ConstraintLayout a;

    @NonNull
    public final ConstraintLayout b;

    @NonNull
    public final View c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final ConstraintLayout f;

    public PlayerControlBinding(Object _bindingComponent, View _root, ConstraintLayout a, ConstraintLayout b, View c, ImageView d, TextView e, ConstraintLayout f) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
