package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views. The subclass chooses how many fields are observed.
 */
public abstract class  AbstractEmptyBinding extends ViewDataBinding {
    /** The flags an inflation of this layout starts with: none. */
    public static final int defaultFlags = 0;

    public AbstractEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
