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
 * icon and a label in a row.
 */
public abstract class SettingsItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView otherImageView;

    @NonNull
    public final LinearLayout otherLinearLayout;

    @NonNull
    public final TextView otherTextView;

    @NonNull
    public final ConstraintLayout rootView;

    public SettingsItemBaseBinding(Object _bindingComponent, View _root, View bottomDivider, View topDivider, ImageView imageView, LinearLayout linearLayout, TextView textView, ImageView otherImageView, LinearLayout otherLinearLayout, TextView otherTextView, ConstraintLayout rootView) {
        super(_bindingComponent, _root, 0);
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.otherImageView = otherImageView;
        this.otherLinearLayout = otherLinearLayout;
        this.otherTextView = otherTextView;
        this.rootView = rootView;
    }
}
