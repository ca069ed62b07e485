/*
 * Abstract base that holds the channel lineup view and its container as final fields. The 0 passed
 * to ViewDataBinding declares no observed local fields, so subclasses get no field-change
 * callbacks from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;

public abstract class ChannelLineupBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final LayoutChannelLineup lineup;

    @NonNull
    public final ConstraintLayout container;

    public ChannelLineupBaseBinding(Object _bindingComponent, View _root, @NonNull LayoutChannelLineup lineup, @NonNull ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.lineup = lineup;
        this.container = container;
    }
}
