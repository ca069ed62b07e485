/*
 * Holds two views of a layout as public final fields, set once in the constructor and typed only
 * as View.
 */
package app.databinding2;

import android.view.View;

import app.databinding.MappedBinding;

public abstract class TwoViewBinding extends MappedBinding {
    public final View leftView;
    public final View rightView;

    public TwoViewBinding(Object obj, View view, View view2, View view3) {
        super(obj, view, 0);
        this.leftView = view2;
        this.rightView = view3;
    }
}
