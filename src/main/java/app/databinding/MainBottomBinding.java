/*
 * Builds the main screen binding from an inflated view. The public constructor asks
 * ViewDataBinding.mapBindings for a three-slot array of views keyed by sViewsWithIds; the private
 * one casts slots into the base fields, clears the root's tag, registers this binding on the root
 * and marks everything dirty. After that the class only tracks a dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutMainBottomView;

public final class MainBottomBinding
extends MainBottomBaseBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This initializer runs after the superclass constructor, and invalidateAll replaces the -1
     * with 1 before construction ends.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.main_fl_fragment, 1);
        sViewsWithIds.put(R.id.activityMainView2, 2);
    }

    public MainBottomBinding(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private MainBottomBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // Slot 2, keyed by activityMainView2, becomes bottomView and slot 0, the root, becomes
        // rootView; a view of another type at either slot makes the cast throw.
        super(dataBindingComponent, view, (LayoutMainBottomView)bindings[2], (ConstraintLayout)bindings[0]);
        rootView.setTag(null);
        // Stores this binding as a tag on the root view so the framework can find it from the
        // view.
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
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
