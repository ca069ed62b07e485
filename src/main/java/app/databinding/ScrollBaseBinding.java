/*
 * Abstract base holding a title TextView and a NestedScrollView. It passes 0 to ViewDataBinding,
 * so no local fields are observed and subclasses receive no field-change calls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView title;

    @NonNull
    public final NestedScrollView scrollView;

    public ScrollBaseBinding(Object _bindingComponent, View _root, @NonNull TextView title, @NonNull NestedScrollView scrollView) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.scrollView = scrollView;
    }
}
