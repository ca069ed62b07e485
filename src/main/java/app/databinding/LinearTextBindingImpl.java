/*
 * Concrete LinearTextBinding that receives its two views directly. It keeps only a dirty flag,
 * raised by invalidateAll and cleared by executeBindings. ListScreenBindingImpl and
 * ProgressListBinding hold this type as an included child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normedex.tyt.mobile.R;

public final class LinearTextBindingImpl extends LinearTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.emptyViewImage1, 1);
        viewIds.put(R.id.emptyViewTitleView, 2);
    }

    public LinearTextBindingImpl(View root, LinearLayout contentLayout, TextView titleView, Object bindingComponent) {
        // Passes the root first and the component last, matching the parent's own parameter order.
        super(root, contentLayout, titleView, bindingComponent);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; this only clears the flag so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
