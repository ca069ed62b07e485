/*
 * Keeps typed references to the views of one editable row, an EditText, four TextViews and a
 * ConstraintLayout, so callers reach each view through a field instead of a lookup. The
 * constructor only stores what it is given, and EditRowBinding passes its own views straight
 * through.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractEditRowBinding extends MappedBinding {
    @NonNull
    public final android.widget.EditText editField;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView countView;
    /**
     * countView comes before container in the arguments but after it in the field list, so callers
     * must follow this signature rather than the field order.
     */
    public AbstractEditRowBinding(Object _bindingComponent, View _root
        , android.widget.EditText editField
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView valueView
        , android.widget.TextView countView
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, 0);
        this.editField = editField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.countView = countView;
        this.container = container;
    }
}
