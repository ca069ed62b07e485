/*
 * Binds the series layout without binding expressions. Its only state is a dirty-flag word that
 * invalidateAll sets to 1 before requesting a rebind and executeBindings resets to 0, and
 * hasPendingBindings is true only while the word is nonzero. The id table maps the series view to
 * slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public final class VodSeriesBinding
extends VodSeriesBaseBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.series, 1);
    }

    public VodSeriesBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, LayoutVodSeries series)
    {
        super(bindingComponent, view, rootLayout, series);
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
        // Declines every change report, so no change report marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // Accepts any variable id without storing it.
        return true;
    }
}
