/*
 * Concrete FlowBinding that binds no variables: the dirty flag only records whether a rebind was
 * requested, executeBindings just clears it, and setVariable accepts every variable and drops it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class FlowBindingImpl extends FlowBinding {
    /**
     * Zero means nothing is pending and invalidateAll sets it to 1. The constructor leaves it at
     * the default 0, so a new instance reports no pending bindings until it is invalidated.
     */
    public long dirtyFlags;
    /**
     * Maps two view ids to slot indexes 1 and 2, in the same shape as the id tables the other
     * bindings pass to mapBindings.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        SparseIntArray sparseArray = VIEW_ID_MAP;
        sparseArray.put(R.id.vodInfoText5, 1);
        sparseArray.put(R.id.textFlowView2, 2);
    }

    public FlowBindingImpl(Object obj, View view, Flow flow, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, flow, constraintLayout, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
