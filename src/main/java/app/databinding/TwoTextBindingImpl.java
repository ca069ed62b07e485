/*
 * Concrete TwoTextBinding for a LinearLayout that holds two text views. mapBindings fills three
 * slots from the root. The private constructor casts them into fields, tags the root and schedules
 * a rebind. After that, only the dirty flag changes, under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.normedex.tyt.mobile.R;

public final class TwoTextBindingImpl extends TwoTextBinding {
    /**
     * R.id.playerRightPanelInfoSecondText maps to slot 1 and R.id.playerRightPanelInfoFirstText to
     * slot 2, with slot 0 left for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.playerRightPanelInfoSecondText, 1);
        viewIds.put(R.id.playerRightPanelInfoFirstText, 2);
    }

    public TwoTextBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root LinearLayout and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 secondText, following the id table rather than the
        // slot order.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass; until it runs, the flag stays non-zero.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag; no text is set.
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
