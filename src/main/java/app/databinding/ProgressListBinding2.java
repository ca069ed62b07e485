/*
 * Builds a list screen with a progress bar and an included empty-state layout from an inflated
 * view. The public constructor maps four slots, 0 the root, 1 the include, 2 the list and 3 the
 * progress bar, and the private one passes them to the superclass, registers the included binding,
 * re-tags the root and invalidates. After that invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner each act here and then on header, and onFieldChange maps a change of local
 * field 0 to dirty bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class ProgressListBinding2
extends ProgressListBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static
    {
        // the empty view is an included layout bound at index 1
        sIncludes.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterContentList, 2);
        sViewsWithIds.put(R.id.vodPlayerProgressBar, 3);
    }

    public ProgressListBinding2(View view, DataBindingComponent dataBindingComponent)
    {
        // The include table is passed so that mapBindings returns slot 1 as a binding of
        // widget_empty_view rather than as a plain view.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {

        super(dataBindingComponent, view, (LinearTextBinding)bindings[1], (ProgressBar)bindings[3], (RecyclerView)bindings[2]);
        // Registers header as a contained binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(header);
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
        // Runs any pending bindings of header after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        if (header.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Value 2 marks a full rebind; a field change ORs in 1, giving 3, until
            // executeBindings resets the word to 0.
            mDirtyFlags = 2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;
        if (localFieldId != 0)
        {
            return false;
        }
        LinearTextBinding changedBinding = (LinearTextBinding)object;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
