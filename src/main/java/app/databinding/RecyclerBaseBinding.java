/*
 * Holds a root ConstraintLayout and a RecyclerView for a binding subclass, both final and set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding
extends MappedBinding
{
    public static final int DEFAULT_VALUE;
    public final RecyclerView list;
    public final ConstraintLayout rootLayout;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root layout comes before the list in the parameters.
     */
    public RecyclerBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RecyclerView list)
    {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.list = list;
    }
}
