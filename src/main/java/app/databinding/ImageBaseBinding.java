/*
 * Abstract base that holds one ImageView as the icon field. The 0 passed to ViewDataBinding means
 * no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView icon;

    public ImageBaseBinding(Object _bindingComponent, View _root, @NonNull ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }
}
