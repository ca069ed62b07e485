/*
 * Holds a title view, a NestedScrollView and left and right LinearLayout panels for a binding
 * subclass, each final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollPanelBaseBinding
extends MappedBinding
{
    /**
     * Set to zero in the static initializer; no constructor or method here changes it.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final NestedScrollView scrollLayout;
    public final TextView title;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public ScrollPanelBaseBinding(Object bindingComponent, View view, TextView title, NestedScrollView scrollLayout, LinearLayout leftPanel, LinearLayout rightPanel)
    {
        super(bindingComponent, view, 0);
        this.title = title;
        this.scrollLayout = scrollLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
