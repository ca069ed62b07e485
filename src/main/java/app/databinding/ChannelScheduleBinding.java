/*
 * Holds the six views of a landscape channel box, so callers reach them by field instead of
 * looking them up by id. A subclass finds the views and passes them in, and the constructor only
 * stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of widget_channel_box_land_view: the channel logo, number and name, and the schedule
 * title and time.
 */
public abstract class ChannelScheduleBinding extends MappedBinding {
    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView channelNumberView;

    @NonNull
    public final TextView channelNameView;

    @NonNull
    public final TextView scheduleView;

    @NonNull
    public final TextView scheduleTimeView;

    @NonNull
    public final ConstraintLayout container;

    public ChannelScheduleBinding(Object _bindingComponent, View _root, ImageView logoView, TextView channelNumberView, TextView channelNameView, TextView scheduleView, TextView scheduleTimeView, ConstraintLayout container) {
        // Zero local fields, so this binding observes no data objects. Extending MappedBinding
        // lets the app's mapper tag its root from outside.
        super(_bindingComponent, _root, 0);
        this.logoView = logoView;
        this.channelNumberView = channelNumberView;
        this.channelNameView = channelNameView;
        this.scheduleView = scheduleView;
        this.scheduleTimeView = scheduleTimeView;
        this.container = container;
    }
}
