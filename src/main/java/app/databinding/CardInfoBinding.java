/*
 * Declares an abstract binding that holds typed references to one icon, two text views and their
 * ConstraintLayout container, all set once in the constructor and never reassigned. Subclasses
 * locate the views and pass them in; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;

public abstract class CardInfoBinding extends ViewDataBinding {
    /** The layout this binding is inflated from. */
    public static final int layoutId = R.layout.layout_row_section_description;


    /**
     * Zero observed local fields; the same 0 goes to the superclass constructor as its field
     * count.
     */
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CardInfoBinding(View _root
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , ConstraintLayout container
        , Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0
        );
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ImageView iconView;
}
