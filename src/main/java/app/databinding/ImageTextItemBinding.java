/*
 * Abstract binding that holds an image view, the LinearLayout around it and a title text, each
 * stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends MappedBinding {

    public ImageTextItemBinding(View _root
        , ImageView imageView
        , LinearLayout iconLayout
        , TextView titleView
        , Object _bindingComponent
        ) {
        // The 0 tells the superclass there are no observed local fields to track.
        super(_bindingComponent, _root, 0
        );
        this.imageView = imageView;
        this.iconLayout = iconLayout;
        this.titleView = titleView;
    }

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout iconLayout;
    @NonNull
    public final android.widget.TextView titleView;
}
