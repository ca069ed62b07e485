/*
 * Abstract binding that exposes a single TextView as a public final field, assigned once in the
 * constructor, with no observables tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextAltBinding extends MappedBinding {

    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SingleTextAltBinding(Object _bindingComponent, View _root
        , TextView textView
        ) {
        // No observables are tracked. Keep this 0 in step with LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0
        );
        // Stored as passed with no null check, so callers must supply the TextView that the
        // @NonNull field promises.
        this.textView = textView;
    }

    @NonNull
    public final android.widget.TextView textView;
}
