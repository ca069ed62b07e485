/*
 * Binds a layout given as several root views. mapBindings fills three slots from the tagged views,
 * slots 0 and 2 become the icon and the label, and the tags are cleared once the views are found.
 * No variables are bound, so the dirty flag only records whether a rebind was requested.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBindingAltImpl extends ImageTextBinding {
    public long dirtyFlags;

    public ImageTextBindingAltImpl(DataBindingComponent bindingComponent, View[] viewArr) {
        // A null id table means only tagged views are collected, three slots in all.
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 3, null, null));
    }

    private ImageTextBindingAltImpl(DataBindingComponent bindingComponent, View[] viewArr, Object[] objArr) {
        // The first root view becomes the binding's root. Slot 1 is looked up only so its tag can
        // be cleared below.
        super(bindingComponent, viewArr[0], (ImageView) objArr[0], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        ((View) objArr[1]).setTag((Object) null);
        ((ImageView) this.iconView).setTag((Object) null);
        ((TextView) this.labelView).setTag((Object) null);
        setRootTag(viewArr);
        // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
