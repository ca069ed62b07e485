/*
 * Holds typed references to three label TextViews and the root ConstraintLayout of a row, filled
 * once by the constructor from TitleRowBinding's arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  AbstractTitleRowBinding extends MappedBinding {
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView secondLabel;
    /**
     * Labels arrive as first, second, third, but the body assigns thirdLabel before secondLabel.
     * Each still lands in its matching field, because the order of these plain assignments does
     * not change the result.
     */
    public AbstractTitleRowBinding(Object _bindingComponent, View _root
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.firstLabel = firstLabel;
        this.thirdLabel = thirdLabel;
        this.rootLayout = rootLayout;
        this.secondLabel = secondLabel;
    }
}
