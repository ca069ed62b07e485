/*
 * Holds a root ConstraintLayout and a LayoutVodSeries view for a binding subclass, both final and
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public abstract class VodSeriesBaseBinding
extends MappedBinding
{
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final LayoutVodSeries series;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root layout comes before the series view in the parameter list.
     */
    public VodSeriesBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, LayoutVodSeries series)
    {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.series = series;
    }
}
