package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_player_vod_click_seek_panel: the dividers and the two seek hints, each an
 * icon and a label in a row. CountdownPanel reads them by the short names a to i, in the order
 * the constructor takes them.
 */
public abstract class PlayRestartViewBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final View b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final TextView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final TextView h;

    @NonNull
    public final ConstraintLayout i;

    public PlayRestartViewBinding(Object _bindingComponent, View _root, View a, View b, ImageView c, LinearLayout d, TextView e, ImageView f, LinearLayout g, TextView h, ConstraintLayout i) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
