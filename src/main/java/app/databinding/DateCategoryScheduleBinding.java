/*
 * Abstract binding that exposes a schedule view and its ConstraintLayout container as public final
 * fields, filled once by the constructor; DateCategoryScheduleBindingImpl passes its arguments
 * straight through.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DateCategoryScheduleBinding extends MappedBinding {

    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DateCategoryScheduleBinding(Object _bindingComponent, View _root
        , com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule schedule
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        // No observable fields are tracked. This 0 and LOCAL_FIELD_COUNT must stay equal.
        super(_bindingComponent, _root, 0
        );
        // Each argument is stored as given without a null check, so the @NonNull fields depend on
        // callers passing real views.
        this.schedule = schedule;
        this.container = container;
    }

    @NonNull
    public final com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule schedule;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
}
