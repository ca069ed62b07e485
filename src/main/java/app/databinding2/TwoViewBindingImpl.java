/*
 * Binds a layout given as an array of root views. mapBindings collects two tagged views, the
 * LinearLayout becomes leftView and the TextView rightView, and their tags are cleared. No
 * variables are bound; the dirty flag only records a pending rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TwoViewBindingImpl extends TwoViewBinding {
    public long dirtyFlags;

    public TwoViewBindingImpl(DataBindingComponent bindingComponent, View[] viewArr) {
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 2, null, null));
    }

    private TwoViewBindingImpl(DataBindingComponent bindingComponent, View[] viewArr, Object[] objArr) {
        // Slot order runs opposite to field order: objArr[1] is the LinearLayout for leftView and
        // objArr[0] is the TextView for rightView.
        super(bindingComponent, viewArr[0], (LinearLayout) objArr[1], (TextView) objArr[0]);
        this.dirtyFlags = -1L;
        ((LinearLayout) this.leftView).setTag((Object) null);
        ((TextView) this.rightView).setTag((Object) null);
        setRootTag(viewArr);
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
        // Schedules executeBindings to run later, and that call clears the flag set just above.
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
