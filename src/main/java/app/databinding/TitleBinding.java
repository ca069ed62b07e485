/*
 * Abstract binding that keeps a single TextView as titleView and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleBinding(Object _bindingComponent, View _root, TextView titleView) {
        // Zero local fields, so no nested change is routed to this binding.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
