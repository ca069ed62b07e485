/*
 * Abstract base that stores the TextView of an empty-state layout in a final field. It passes the
 * binding component, the root and a count of 0 up to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends MappedBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView text;

    public EmptyBaseBinding(Object _bindingComponent, View _root, @NonNull TextView text) {
        super(_bindingComponent, _root, 0);
        this.text = text;
    }
}
