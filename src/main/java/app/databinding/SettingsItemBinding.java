/*
 * Builds a settings item binding from an inflated view. mapBindings fills ten slots, slot 0 the
 * root and slots 1 to 9 the ids in sViewsWithIds, and the private constructor casts slots into the
 * superclass fields, registers the root tag and invalidates. The class keeps only a dirty-flag
 * word, which goes from -1 to 1 during construction and to 0 on each executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;

public final class SettingsItemBinding
extends PlayRestartViewBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.playerVodClickSeekPanelView1, 1);
        sViewsWithIds.put(R.id.playerVodClickSeekPanelView2, 2);
        sViewsWithIds.put(R.id.playerVodClickSeekPanelView3, 3);
        sViewsWithIds.put(R.id.playerVodCenterPanelText4, 4);
        sViewsWithIds.put(R.id.playerVodCenterPanelImage5, 5);
        sViewsWithIds.put(R.id.playerVodClickSeekPanelView6, 6);
        sViewsWithIds.put(R.id.playerVodClickSeekPanelView7, 7);
        // Slot numbers do not follow the digits in the id names: playerVodCenterPanelText6 sits at
        // slot 8 and playerVodCenterPanelImage7 at slot 9.
        sViewsWithIds.put(R.id.playerVodCenterPanelText6, 8);
        sViewsWithIds.put(R.id.playerVodCenterPanelImage7, 9);
    }

    public SettingsItemBinding(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private SettingsItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        // Slots are passed out of order and slot 1 is not among them; each cast must match the
        // view at that id, for example slot 9 must be an ImageView, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, (View)bindings[6], (View)bindings[2], (ImageView)bindings[9], (LinearLayout)bindings[7], (TextView)bindings[8], (ImageView)bindings[5], (LinearLayout)bindings[3], (TextView)bindings[4], (ConstraintLayout)bindings[0]);
        i.setTag(null);
        setRootTag(view);
        // Called after the views and root tag are in place, so the scheduled rebind finds them
        // set.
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
