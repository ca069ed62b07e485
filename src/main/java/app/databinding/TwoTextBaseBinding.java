/*
 * Holds two text views for a ViewDataBinding subclass, tells the framework there are zero
 * observable local fields and stores both views once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding
extends ViewDataBinding
{
    /**
     * Fixed at zero in the static initializer.
     */
    public static final int DEFAULT_VALUE;
    public final TextView firstText;
    public final TextView secondText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBaseBinding(Object bindingComponent, View view, TextView firstText, TextView secondText)
    {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
