/*
 * Binds the label row without binding expressions, so all its work is keeping one dirty-flag word:
 * invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. Three ids map to slots 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normedex.tyt.mobile.R;

public final class LabelRowBinding
extends LabelRowBaseBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.epgScheduleTabView3, 3);
    }

    public LabelRowBinding(Object bindingComponent, View view, TextView label, LinearLayout frame, TextView text)
    {
        super(bindingComponent, view, label, frame, text);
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
        // Every change report is declined, so no change report sets a dirty bit here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
