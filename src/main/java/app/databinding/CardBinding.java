/*
 * Binds the card layout without binding expressions, so its only state is a dirty-flag word that
 * invalidateAll sets and executeBindings clears, and hasPendingBindings reports whether that word
 * is nonzero. The static table maps three view ids to binding slots 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class CardBinding
extends CardBaseBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll runs; it is
     * read and written under this object's monitor because a non-volatile long write need not be
     * atomic.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.cardTitle, 1);
        sViewsWithIds.put(R.id.fixedText, 2);
        sViewsWithIds.put(R.id.cardThumbnail, 3);
    }

    public CardBinding(View view, ImageView cardThumbnail, TextView cardTitle, TextView fixedText, ConstraintLayout cardLayout, Object bindingComponent)
    {
        super(view, cardThumbnail, cardTitle, fixedText, cardLayout, bindingComponent);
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
        // The flag is set before the rebind is requested, so the scheduled rebind sees pending
        // work.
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
