/*
 * Abstract holder for an icon view and a label view. Passing 0 to ViewDataBinding declares no
 * observable fields, which matches the shown subclasses, whose onFieldChange always returns false.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;

    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
