package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views. The subclass chooses how many fields are observed.
 */
public abstract class  AbstractEmptyBinding extends ViewDataBinding {
    public AbstractEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
