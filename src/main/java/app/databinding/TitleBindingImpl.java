/*
 * Concrete TitleBinding for a layout with a divider, a title and an icon. mapBindings fills a
 * four-slot array, and only slot 2 becomes a field. The constructor also clears the root tag,
 * stores itself on the root and schedules a rebind. After that, only mDirtyFlags changes, under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.normedex.tyt.mobile.R;

public final class TitleBindingImpl extends TitleBinding {
    /**
     * R.id.checkItemTitleView goes to slot 2, which is the slot the constructor passes as
     * titleView; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.divider, 1);
        viewIds.put(R.id.checkItemTitleView, 2);
        viewIds.put(R.id.checkItemIcon, 3);
    }

    public TitleBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        // Views mapped by the layout but not kept as fields; only their types are checked.
        View divider = (View) bindings[1];
        ImageView icon = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass, which clears it.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and keeps none.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No observed fields, so any change report is declined.
        return false;
    }
}
