/*
 * Holds the views of a price card for a binding subclass: a root ConstraintLayout, an icon, and
 * title, subtitle, price and rating text views, each final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PriceCardBaseBinding
extends MappedBinding
{
    public static final int DEFAULT_VALUE;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView priceView;
    public final TextView ratingView;
    public final TextView titleView;
    public final TextView subtitleView;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root layout is the last parameter and the icon the third, so callers follow this
     * signature, not the field list.
     */
    public PriceCardBaseBinding(Object bindingComponent, View view, TextView titleView, TextView subtitleView, ImageView iconView, TextView priceView, TextView ratingView, ConstraintLayout rootLayout)
    {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.rootLayout = rootLayout;
    }
}
