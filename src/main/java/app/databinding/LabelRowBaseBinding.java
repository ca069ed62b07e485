/*
 * Holds a label row's views for a binding subclass, a LinearLayout frame plus label and text
 * views, each final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBaseBinding
extends MappedBinding
{
    public static final int DEFAULT_VALUE;
    public final LinearLayout frame;
    public final TextView label;
    public final TextView text;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public LabelRowBaseBinding(Object bindingComponent, View view, TextView label, LinearLayout frame, TextView text)
    {
        super(bindingComponent, view, 0);
        this.label = label;
        this.frame = frame;
        this.text = text;
    }
}
