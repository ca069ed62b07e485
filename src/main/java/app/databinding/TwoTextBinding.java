/*
 * Abstract binding holding two TextViews, firstText and secondText, and observing no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView firstText;
    public final TextView secondText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText) {
        // The 0 means no local fields are observed, so onFieldChange receives nothing from
        // children.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
