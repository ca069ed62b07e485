/*
 * Concrete DetailCardBinding built from six views the caller has already found, forwarded
 * unchanged to the superclass. Rebind bookkeeping is one dirty-flag word read and written under
 * the instance lock; setting it schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class DetailCardBindingImpl extends DetailCardBinding {

    /**
     * Assigns slots 1 to 5 to the subtitle, title, thumbnail, footer and badge ids, in that order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episodeSortHeaderSubtitleView, 1);
        sViewsWithIds.put(R.id.episodeSortHeaderTitleView, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.episodeSortHeaderFooterText, 4);
        sViewsWithIds.put(R.id.badgeImage, 5);
    }

    /**
     * Starts at 0 because the constructor does not call invalidateAll; the first invalidateAll
     * sets it to 0x1 and requests a rebind.
     */
    public long mDirtyFlags;

    public DetailCardBindingImpl(Object bindingComponent, View root, ImageView thumbnail, TextView titleView, ImageView badgeImage,
            TextView subtitleView, ConstraintLayout container, TextView footerText) {
        super(bindingComponent, root, thumbnail, titleView, badgeImage, subtitleView, container, footerText);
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
}
