/*
 * Builds a media item binding from an inflated view. mapBindings fills eight slots, with slot 0
 * the root and slots 1 to 7 the views whose ids sViewsWithIds lists, and the private constructor
 * hands them to the superclass, clears the root layout's tag, registers this binding and
 * invalidates. After that it only tracks one dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;

public final class MediaItemBinding
extends ScreenBannerBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.playerVodCenterPanelImage1, 1);
        sViewsWithIds.put(R.id.playerVodCenterPanelText2, 2);
        sViewsWithIds.put(R.id.playerVodCenterPanelImage3, 3);
        sViewsWithIds.put(R.id.playerVodCenterPanelText4, 4);
        sViewsWithIds.put(R.id.playerVodCenterPanelImage5, 5);
        sViewsWithIds.put(R.id.playerVodCenterPanelText6, 6);
        sViewsWithIds.put(R.id.playerVodCenterPanelImage7, 7);
    }

    public MediaItemBinding(View view, DataBindingComponent dataBindingComponent)
    {
        // A null include table means no included layouts are mapped.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private MediaItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // Slots are handed over out of order, 7 first and 4 last; for example
        // playerVodCenterPanelText6 maps to slot 6, so it arrives as the second argument, cast to
        // TextView.
        super(dataBindingComponent, view, (ImageView)bindings[7], (TextView)bindings[6], (ConstraintLayout)bindings[0], (ImageView)bindings[1],
                (TextView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[5], (TextView)bindings[4]);
        rootLayout.setTag(null);
        setRootTag(view);
        // Called last, after the views are stored, so the flag word goes from -1 to 1 and a rebind
        // is scheduled.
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
