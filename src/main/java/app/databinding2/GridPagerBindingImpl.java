/*
 * Binds a ConstraintLayout-rooted layout that holds a ViewStub. The public constructor scans the
 * view tree into five slots. The private constructor wraps slot 4 in a ViewStubProxy, which it
 * stores as StubBinding.item. executeBindings forwards to whatever binding the stub produced once
 * it is inflated. No variables are bound, so the dirty flag only records that a rebind is owed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.normedex.lib.tv.leanback.LeanbackViewPager;
import com.normedex.lib.tv.leanback.TVHorizontalGridView;
import com.normedex.tyt.mobile.R;

public final class GridPagerBindingImpl extends StubBinding {
    public long dirtyFlags;
    /**
     * Maps view ids to slot indexes for mapBindings; for example, a view with id
     * tVHorizontalGridView lands in objArr[3]. Slot 0 is not listed here and is filled without
     * this table.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        SparseIntArray sparseArray = idMap;
        sparseArray.put(R.id.filterTabPagerViewPager, 1);
        sparseArray.put(R.id.view2, 2);
        sparseArray.put(R.id.tVHorizontalGridView, 3);
        sparseArray.put(R.id.tvBaseFragmentTabPagerItem, 4);
    }

    public GridPagerBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, idMap));
    }

    private GridPagerBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        super(bindingComponent, view, new ViewStubProxy((ViewStub) objArr[4]));
        this.dirtyFlags = -1L;
        // Each cast checks the slot's view type and throws ClassCastException if the layout puts a
        // different type there.
        TVHorizontalGridView tVHorizontalGridView = (TVHorizontalGridView) objArr[3];
        View view2 = (View) objArr[2];
        LeanbackViewPager leanbackViewPager = (LeanbackViewPager) objArr[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        ((ViewStubProxy) this.item).setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The stub may not be inflated yet; then getBinding is null and there is nothing to
        // forward.
        if (((ViewStubProxy) this.item).getBinding() != null) {
            ViewDataBinding.executeBindingsOn(((ViewStubProxy) this.item).getBinding());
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
