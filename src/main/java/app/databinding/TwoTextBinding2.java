/*
 * Builds a two-text binding from an inflated view. mapBindings fills three slots, 0 the root and 1
 * and 2 the ids listed in sViewsWithIds, and the private constructor stores the texts, clears the
 * root's tag, registers this binding on the root and invalidates. After that it only tracks a
 * dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;

public final class TwoTextBinding2
extends TwoTextBaseBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 start is overwritten with 1 by the invalidateAll call at the end of construction.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.episodeBtnView1, 1);
        sViewsWithIds.put(R.id.episodeBtnView2, 2);
    }

    public TwoTextBinding2(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private TwoTextBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // The texts cross over: slot 2, id episodeBtnView2, becomes firstText and slot 1, id
        // episodeBtnView1, becomes secondText.
        super(dataBindingComponent, view, (TextView)bindings[2], (TextView)bindings[1]);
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
