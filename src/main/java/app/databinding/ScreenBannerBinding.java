package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_player_vod_center_panel: the center icons and their labels. CenterPanel reads
 * them by the short names a to h, in the order the constructor takes them.
 */
public abstract class ScreenBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;

    @NonNull
    public final TextView b;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final TextView h;

    public ScreenBannerBinding(Object _bindingComponent, View _root, ImageView a, TextView b, ConstraintLayout rootLayout, ImageView d, TextView e, ImageView f, ImageView g, TextView h) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.rootLayout = rootLayout;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
