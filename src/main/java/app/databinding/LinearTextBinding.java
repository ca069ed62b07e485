/*
 * Abstract base keeping a LinearLayout and a title TextView as final fields. Its constructor takes
 * the root first and the binding component last, then reorders them for MappedBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends MappedBinding {
    public final LinearLayout contentLayout;
    public final TextView titleView;

    public LinearTextBinding(View _root, LinearLayout contentLayout, TextView titleView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
}
