/*
 * Concrete ImageTextItemBinding built from views the caller has already found; it forwards them to
 * the superclass and adds only rebind bookkeeping. One dirty-flag word, guarded by the instance
 * lock, is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.normedex.tyt.mobile.R;

public final class ImageTextItemBindingImpl extends ImageTextItemBinding  {

    /**
     * Slot 1 is the image view and slot 2 the title view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainBottomItemImageView, 1);
        sViewsWithIds.put(R.id.mainBottomItemTitleView, 2);
    }

    public long mDirtyFlags;

    public ImageTextItemBindingImpl(View root, ImageView imageView, LinearLayout iconLayout, TextView titleView, Object bindingComponent) {
        super(root, imageView, iconLayout, titleView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings; with no variables that call just resets
        // the flag.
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
