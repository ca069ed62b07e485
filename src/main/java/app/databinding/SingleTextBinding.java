/*
 * Abstract binding with the same shape as SingleTextAltBinding: one TextView held in a public
 * final field and set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends MappedBinding {

    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SingleTextBinding(Object _bindingComponent, View _root
        , TextView textView
        ) {
        // Zero tracked observable fields, the same as LOCAL_FIELD_COUNT. Change both together.
        super(_bindingComponent, _root, 0
        );
        // Not checked for null here, so a null argument would leave the @NonNull field null.
        this.textView = textView;
    }

    @NonNull
    public final android.widget.TextView textView;
}
