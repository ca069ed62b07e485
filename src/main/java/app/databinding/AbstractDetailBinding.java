/*
 * Holds one final reference per info-bar view, each set once in the constructor.
 * ChannelFragmentViews renames them for the channel page: titleView becomes the channel title,
 * subtitleView the schedule title, leadingIcon and trailingIcon the start and end buttons, and
 * infoBar the player container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of widget_player_info_bar: the bar itself, the title and subtitle, the two icons and the
 * labels.
 */
public abstract class AbstractDetailBinding extends MappedBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout infoBar;

    /**
     * ChannelFragmentViews gives no name to this view or to the two labels after it.
     */
    @NonNull
    public final TextView labelCountView;

    @NonNull
    public final TextView labelValueView;

    @NonNull
    public final TextView labelPointView;

    /**
     * Several parameters share a type (four TextViews, two ImageViews), so passing them in the
     * wrong order still compiles and simply wires the wrong view.
     */
    public AbstractDetailBinding(Object _bindingComponent, View _root, TextView titleView, ImageView leadingIcon, ImageView trailingIcon, TextView subtitleView, LinearLayout infoBar, TextView labelCountView, TextView labelValueView, TextView labelPointView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.subtitleView = subtitleView;
        this.infoBar = infoBar;
        this.labelCountView = labelCountView;
        this.labelValueView = labelValueView;
        this.labelPointView = labelPointView;
    }
}
