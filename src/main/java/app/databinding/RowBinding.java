/*
 * Abstract binding that holds one row view in a public final field, set from the constructor
 * argument, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends MappedBinding {

    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RowBinding(Object _bindingComponent, View _root
                         , com.normedex.tyt.mobile.ui.layout.LayoutRow row
        ) {
        // Zero tracked fields, matching LOCAL_FIELD_COUNT. Change both together if observables are
        // added.
        super(_bindingComponent, _root, 0
        );
        // Stored without a null check, because the @NonNull annotation only documents what callers
        // must pass.
        this.row = row;
    }

    @NonNull
    public final com.normedex.tyt.mobile.ui.layout.LayoutRow row;
}
