package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_player_vod_center_panel: the center icons and their labels.
 */
public abstract class MediaItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView secondaryIconView;

    @NonNull
    public final TextView secondaryLabelView;

    @NonNull
    public final ImageView thirdIconView;

    @NonNull
    public final ImageView fourthIconView;

    @NonNull
    public final TextView fourthLabelView;

    public MediaItemBaseBinding(Object _bindingComponent, View _root, ImageView iconView, TextView labelView, ConstraintLayout rootLayout, ImageView secondaryIconView, TextView secondaryLabelView, ImageView thirdIconView, ImageView fourthIconView, TextView fourthLabelView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.secondaryIconView = secondaryIconView;
        this.secondaryLabelView = secondaryLabelView;
        this.thirdIconView = thirdIconView;
        this.fourthIconView = fourthIconView;
        this.fourthLabelView = fourthLabelView;
    }
}
