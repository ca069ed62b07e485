/*
 * Abstract binding over a card made of a thumbnail, a badge image, title, subtitle and footer
 * texts, and their ConstraintLayout container. The constructor stores each view in a final field;
 * subclasses only supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends MappedBinding {

    /**
     * Zero observed local fields, which is the 0 the constructor passes up as its third argument.
     */
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DetailCardBinding(Object _bindingComponent, View _root
        , ImageView thumbnail
        , TextView titleView
        , ImageView badgeImage
        , TextView subtitleView
        , ConstraintLayout container
        , TextView footerText
        ) {
        super(_bindingComponent, _root, 0
        );
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.badgeImage = badgeImage;
        this.subtitleView = subtitleView;
        this.container = container;
        this.footerText = footerText;
    }

    /**
     * Each field is set exactly once in the constructor and marked non-null, so callers read it
     * without checks.
     */
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView footerText;
}
