/*
 * Binds a scrollable player menu of six WidgetPlayerMenuItem entries inside a ScrollView and
 * passes them to the superclass. Its own state is one dirty-flag word: invalidateAll sets it to 1
 * before requesting a rebind and executeBindings clears it, so hasPendingBindings is true only
 * while the word is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class PlayerMenuBinding2
extends ScrollMenuFullBinding
{
    /**
     * Seven ids map to slots 1 to 7: a speed row at 1, and six speed items, first to sixth, at 2
     * to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.playerRightPanelSpeedRow1, 1);
        sViewsWithIds.put(R.id.playerRightPanelSpeedFirstItem, 2);
        sViewsWithIds.put(R.id.playerRightPanelSpeedSecondItem, 3);
        sViewsWithIds.put(R.id.playerRightPanelSpeedThirdItem, 4);
        sViewsWithIds.put(R.id.playerRightPanelSpeedFourthItem, 5);
        sViewsWithIds.put(R.id.playerRightPanelSpeedFifthItem, 6);
        sViewsWithIds.put(R.id.playerRightPanelSpeedSixthItem, 7);
    }

    /**
     * bindingComponent comes last here, as in CardBinding, while most bindings in this package
     * take it first.
     */
    public PlayerMenuBinding2(View view, ScrollView scrollView, WidgetPlayerMenuItem viewWidgetPlayerMenuAudioTrack, WidgetPlayerMenuItem viewWidgetPlayerMenuCaption, WidgetPlayerMenuItem viewWidgetPlayerMenuLoop, WidgetPlayerMenuItem viewWidgetPlayerMenuMedia, WidgetPlayerMenuItem viewWidgetPlayerMenuQuality, WidgetPlayerMenuItem viewWidgetPlayerMenuSpeed, Object bindingComponent)
    {
        super(view, scrollView, viewWidgetPlayerMenuAudioTrack, viewWidgetPlayerMenuCaption, viewWidgetPlayerMenuLoop, viewWidgetPlayerMenuMedia, viewWidgetPlayerMenuQuality, viewWidgetPlayerMenuSpeed, bindingComponent);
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
        // The flag is written under the monitor so a concurrent executeBindings cannot interleave
        // with the write of the long.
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
