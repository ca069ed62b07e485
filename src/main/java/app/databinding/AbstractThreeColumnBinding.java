/*
 * Holds typed references to three LinearLayout columns and a title TextView for
 * ThreeColumnBinding, which passes its constructor arguments through in the same order. The
 * constructor only assigns fields and hands the root and the count 0 to its parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractThreeColumnBinding extends MappedBinding {
    @NonNull
    public final android.widget.LinearLayout firstColumn;
    @NonNull
    public final android.widget.LinearLayout secondColumn;
    @NonNull
    public final android.widget.LinearLayout thirdColumn;
    @NonNull
    public final android.widget.TextView titleView;
    public AbstractThreeColumnBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout firstColumn
        , android.widget.LinearLayout secondColumn
        , android.widget.LinearLayout thirdColumn
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, 0);
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.titleView = titleView;
    }
}
