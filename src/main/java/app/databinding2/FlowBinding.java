/*
 * Holds the three views of a flow-based layout as public final fields, so callers reach them
 * without lookups; each is set once in the constructor and never replaced.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.MappedBinding;

public abstract class FlowBinding extends MappedBinding {
    public final Flow flowView;
    public final ConstraintLayout containerLayout;
    public final TextView label;

    public FlowBinding(Object obj, View view, Flow flow, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.flowView = flow;
        this.containerLayout = constraintLayout;
        this.label = textView;
    }
}
