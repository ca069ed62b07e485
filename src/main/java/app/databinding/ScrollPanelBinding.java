/*
 * Binds the scroll panel layout without binding expressions: invalidateAll sets the dirty-flag
 * word to 1 and requests a rebind, executeBindings clears it to 0, and hasPendingBindings is true
 * only while it is nonzero. Change reports are declined, and variables are accepted without being
 * stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import com.normedex.tyt.mobile.R;

public final class ScrollPanelBinding
extends ScrollPanelBaseBinding
{
    /**
     * Five ids map to slots 1 to 5, with leftPanel first and vodInfoText5 last.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.leftPanel, 1);
        sViewsWithIds.put(R.id.vodInfoTitle, 2);
        sViewsWithIds.put(R.id.rightPanel, 3);
        sViewsWithIds.put(R.id.vodInfoRow4, 4);
        sViewsWithIds.put(R.id.vodInfoText5, 5);
    }

    public ScrollPanelBinding(Object bindingComponent, View view, TextView title, NestedScrollView scrollLayout, LinearLayout leftPanel, LinearLayout rightPanel)
    {
        super(bindingComponent, view, title, scrollLayout, leftPanel, rightPanel);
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
