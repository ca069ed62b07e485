/*
 * Holds the views of a list screen with an empty-state placeholder for a binding subclass: a
 * frame, a RecyclerView and the binding of the included empty view, all final and set once.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBaseBinding
extends MappedBinding
{
    public static final int DEFAULT_VALUE;
    /**
     * This is a binding, not a view, so subclasses forward invalidation, pending checks and the
     * lifecycle owner to it.
     */
    public final LinearTextBinding emptyView;
    public final ConstraintLayout frame;
    public final RecyclerView list;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public EmptyListBaseBinding(Object bindingComponent, View view, LinearTextBinding emptyView, ConstraintLayout frame, RecyclerView list)
    {
        // one local field: the included empty view
        super(bindingComponent, view, 1);
        this.emptyView = emptyView;
        this.frame = frame;
        this.list = list;
    }
}
