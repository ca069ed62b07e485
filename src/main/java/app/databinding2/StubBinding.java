/*
 * Base binding with one untyped item field; the shown subclasses fill it with a ViewStubProxy or
 * with an ImageView.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StubBinding extends ViewDataBinding {
    public final Object item;

    public StubBinding(Object obj, View view, Object obj2) {
        super(obj, view, 0);
        this.item = obj2;
    }
}
