/*
 * Binds a player toolbar layout with a media route button, a LinearLayout with five icons, a root
 * ConstraintLayout and two text views, all passed unchanged to the superclass. There are no
 * binding expressions, so the methods only keep a dirty-flag word: invalidateAll sets it to 1 and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings tests it for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import com.normedex.tyt.mobile.R;

public final class PlayerControlBinding2
extends InfoBarTextBinding
{
    /**
     * Ten ids map to slots 1 to 10 in the order they are put here, not in icon order: thirdIcon is
     * slot 2 and firstIcon is slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, unlike the bindings that start at -1, so nothing is pending until
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.playerToolbarView1, 1);
        sViewsWithIds.put(R.id.thirdIcon, 2);
        sViewsWithIds.put(R.id.playerToolbarSecondText, 3);
        sViewsWithIds.put(R.id.playerToolbarFirstText, 4);
        sViewsWithIds.put(R.id.firstIcon, 5);
        sViewsWithIds.put(R.id.fifthIcon, 6);
        sViewsWithIds.put(R.id.buttonLayout, 7);
        sViewsWithIds.put(R.id.fourthIcon, 8);
        sViewsWithIds.put(R.id.secondIcon, 9);
        sViewsWithIds.put(R.id.playerToolbarRouteButton, 10);
    }

    public PlayerControlBinding2(Object bindingComponent, View view, MediaRouteButton routeButton, LinearLayout buttonLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ConstraintLayout rootLayout, TextView firstText, TextView secondText)
    {
        super(bindingComponent, view, routeButton, buttonLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, rootLayout, firstText, secondText);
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
        // Every change report is declined.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
