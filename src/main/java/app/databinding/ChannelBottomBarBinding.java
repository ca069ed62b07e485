/*
 * Keeps final references to the up/down bar's views, each set once by the constructor.
 * BottomBarController reads and writes titleView as the channel number, and clicks on iconView and
 * subtitleView step that number.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of widget_ch_up_down_btn: the channel title, a divider, and the up and down icons.
 */
public abstract class ChannelBottomBarBinding extends MappedBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final View extraView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * This is an ImageView, not a text view; BottomBarController gives its clicks the negative
     * step.
     */
    @NonNull
    public final ImageView subtitleView;

    /**
     * The two ImageView parameters are adjacent, so swapping them compiles and reverses the step
     * direction.
     */
    public ChannelBottomBarBinding(Object _bindingComponent, View _root, TextView titleView, View extraView, ConstraintLayout rootLayout, ImageView iconView, ImageView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.extraView = extraView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
