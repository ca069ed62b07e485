/*
 * Typed access to an icon view and a label view, which IconTextBinding2 maps and hands in. The
 * constructor stores both views and tells ViewDataBinding there are no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractIconTextBinding extends ViewDataBinding {
    /** The flags an inflation of this layout starts with: none. */
    public static final int defaultFlags = 0;

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    public AbstractIconTextBinding(Object _bindingComponent, View _root
        , android.widget.ImageView iconView
        , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
