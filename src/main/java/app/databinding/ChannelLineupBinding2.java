/*
 * Abstract binding holding a lineup view and the ConstraintLayout around it, both set once by the
 * constructor for subclasses that locate them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelLineupBinding2 extends ViewDataBinding {

    /**
     * No observed local fields; matches the 0 passed to the superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ChannelLineupBinding2(Object _bindingComponent, View _root
                                    , com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup lineup
                                    , androidx.constraintlayout.widget.ConstraintLayout lineupLayout
        ) {
        super(_bindingComponent, _root, 0
        );
        this.lineup = lineup;
        this.lineupLayout = lineupLayout;
    }

    @NonNull
    public final com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup lineup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lineupLayout;
}
