/*
 * Detail-row binding whose views arrive already resolved through the constructor and pass to
 * AbstractDetailBinding unchanged. One long, mDirtyFlags, records pending work: invalidateAll sets
 * it to 1 and asks for a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings resets it to 0 without touching any view. The constructor does not call
 * invalidateAll, so a fresh instance starts with flags 0 and reports nothing pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.R;

public final class DetailBinding extends AbstractDetailBinding  {

    /**
     * Static table built once when the class loads; it pairs eight R.id keys with the slot numbers
     * 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leadingView, 1);
        sViewsWithIds.put(R.id.trailingView, 2);
        sViewsWithIds.put(R.id.detailSubtitleView, 3);
        sViewsWithIds.put(R.id.labelLayout, 4);
        sViewsWithIds.put(R.id.labelCountView, 5);
        sViewsWithIds.put(R.id.toggleView, 6);
        sViewsWithIds.put(R.id.labelValueView, 7);
        sViewsWithIds.put(R.id.labelPointView, 8);
    }

    public DetailBinding(Object bindingComponent, View root
            , android.widget.TextView titleView
            , android.widget.ImageView leadingIcon
            , android.widget.ImageView trailingIcon
            , android.widget.TextView subtitleView
            , android.widget.LinearLayout labelLayout
            , android.widget.TextView labelCountView
            , android.widget.TextView labelValueView
            , android.widget.TextView labelPointView
            ) {
        super(bindingComponent, root, titleView, leadingIcon, trailingIcon, subtitleView, labelLayout, labelCountView,
                labelValueView, labelPointView);
    }

    @Override
    public final void invalidateAll() {
        // The lock makes the write visible to hasPendingBindings and executeBindings, which read
        // or clear the flags under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
