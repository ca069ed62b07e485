/*
 * Holds a channel box's six views, including the delete icon, for the subclass that finds them.
 * The constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of widget_channel_box_view: the channel logo, the delete icon, the channel name and the
 * schedule title and time.
 */
public abstract class ImageTextBinding extends MappedBinding {
    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView scheduleView;

    @NonNull
    public final TextView scheduleTimeView;

    public ImageTextBinding(Object _bindingComponent, View _root, ImageView logoView, ImageView deleteIcon, ConstraintLayout container, TextView labelView, TextView scheduleView, TextView scheduleTimeView) {
        // No local fields, so this binding watches no data objects. MappedBinding lets the app's
        // mapper tag the root from outside.
        super(_bindingComponent, _root, 0);
        this.logoView = logoView;
        this.deleteIcon = deleteIcon;
        this.container = container;
        this.labelView = labelView;
        this.scheduleView = scheduleView;
        this.scheduleTimeView = scheduleTimeView;
    }
}
