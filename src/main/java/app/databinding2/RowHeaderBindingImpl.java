/*
 * Binds a row header layout. mapBindings sorts five views into slots by id, the ImageView in slot
 * 1 is stored as StubBinding.item, and the root ConstraintLayout in slot 0 has its tag cleared. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;
import com.normedex.tyt.mobile.R;

public final class RowHeaderBindingImpl extends StubBinding {
    public long dirtyFlags;
    /**
     * Maps view ids to slot indexes; for example, rowHeaderShowcaseItem maps to 1, the slot handed
     * to the superclass as item.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        SparseIntArray sparseArray = idMap;
        sparseArray.put(R.id.rowHeaderShowcaseItem, 1);
        sparseArray.put(R.id.button, 2);
        sparseArray.put(R.id.rowHeaderView, 3);
        sparseArray.put(R.id.rowHeaderShowcaseTextView, 4);
    }

    public RowHeaderBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, idMap));
    }

    private RowHeaderBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Here item holds a plain ImageView, not a ViewStubProxy as in GridPagerBindingImpl, so
        // code reading item must cast according to the concrete subclass.
        super(bindingComponent, view, (ImageView) objArr[1]);
        this.dirtyFlags = -1L;
        // The casts check each slot's view type and throw ClassCastException if the layout
        // differs.
        Button button = (Button) objArr[2];
        RowHeaderView rowHeaderView = (RowHeaderView) objArr[3];
        TextView textView = (TextView) objArr[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
