/*
 * Loading-item binding built from seven views handed in by the caller and forwarded unchanged to
 * AbstractLoadingItemBinding. Pending work is tracked in one long guarded by the instance lock:
 * invalidateAll writes 1 and asks ViewDataBinding to schedule a rebind, executeBindings writes 0,
 * and hasPendingBindings reports whether it is non-zero. The field starts at 0 and the constructor
 * does not invalidate, so nothing is pending until invalidateAll is first called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.normedex.tyt.mobile.R;

public final class LoadingItemBinding extends AbstractLoadingItemBinding  {

    /**
     * Pairs seven R.id keys with slots 1 to 7 and is built once when the class loads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leadingIcon, 1);
        sViewsWithIds.put(R.id.itemProgressBar, 2);
        sViewsWithIds.put(R.id.statusIcon, 3);
        sViewsWithIds.put(R.id.footerView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.trailingIcon, 6);
        sViewsWithIds.put(R.id.actionIcon, 7);
    }

    public LoadingItemBinding(Object bindingComponent, View root
            , android.widget.ImageView leadingIcon
            , android.widget.ProgressBar progressBar
            , android.widget.ImageView trailingIcon
            , android.widget.TextView titleView
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView subtitleView
            , android.widget.TextView footerView
            ) {
        super(bindingComponent, root, leadingIcon, progressBar, trailingIcon, titleView, contentLayout, subtitleView,
                footerView);
    }

    @Override
    public final void invalidateAll() {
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
