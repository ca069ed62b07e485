/*
 * Abstract base that keeps the LinearLayout in a final field and passes the component, the root
 * and a count of 0 up to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends MappedBinding {

    @NonNull
    public final LinearLayout linearLayout;

    public LinearBaseBinding(Object _bindingComponent, View _root, @NonNull LinearLayout linearLayout) {
        super(_bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
    }
}
