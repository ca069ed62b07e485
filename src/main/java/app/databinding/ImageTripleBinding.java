/*
 * Abstract base holding three image views, a title text, a subtitle text and their
 * ConstraintLayout container as final fields. Each field is assigned once in the constructor and
 * then passed up to MappedBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleBinding extends MappedBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout container;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView subtitleText;
    public final ImageView thirdImage;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order: callers pass the three images first, then
     * the container, then title and subtitle.
     */
    public ImageTripleBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ConstraintLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
