/*
 * Binds the list screen and keeps its included empty-view binding in step with it. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding first and
 * then on emptyView, while onFieldChange turns a change reported for local field 0 into a dirty
 * bit. Two bits are used: 2 for a full invalidation and 1 for a change in the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.normedex.tyt.mobile.R;

public final class EmptyListBinding
extends EmptyListBaseBinding
{
    /**
     * Sized for three slots: the root at 0, the include at 1 and the list at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static
    {
        // the empty view is an included layout bound at index 1
        sIncludes.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterContentList, 2);
    }

    public EmptyListBinding(Object bindingComponent, View view, LinearTextBinding linearTextBinding, ConstraintLayout frameConstraintLayout, RecyclerView listRecyclerView)
    {
        super(bindingComponent, view, linearTextBinding, frameConstraintLayout, listRecyclerView);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(emptyView);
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
        // The child is checked after the lock is released, so this monitor is never held while the
        // child takes its own.
        if (emptyView.hasPendingBindings())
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
            // Value 2 marks a full rebind; a later field change ORs in 1, giving 3, and
            // executeBindings resets the word to 0.
            mDirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind so that it is dirty too when
        // executeBindings forwards to it.
        emptyView.invalidateAll();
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
        // The object must be a LinearTextBinding, or the cast throws ClassCastException.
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
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
