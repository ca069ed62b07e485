/*
 * Abstract binding that holds a left icon, a right icon and a text view, each stored once by the
 * constructor in a final non-null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;

public abstract class IconTextBinding extends ViewDataBinding {
    /** The layout this binding is inflated from. */
    public static final int layoutId = R.layout.layout_row_section_sort;


    /**
     * No observed local fields; the constructor passes the same 0 to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public IconTextBinding(Object _bindingComponent, View _root
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView textView
        ) {
        super(_bindingComponent, _root, 0
        );
        // Fields are assigned only here, so they never change after construction.
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView textView;
}
