/*
 * Holds the main screen's bottom view and root ConstraintLayout for a ViewDataBinding subclass and
 * tells the framework there are zero observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutMainBottomView;

public abstract class MainBottomBaseBinding
extends ViewDataBinding
{
    public final LayoutMainBottomView bottomView;
    public final ConstraintLayout rootView;

    public MainBottomBaseBinding(Object bindingComponent, View view, LayoutMainBottomView menu, ConstraintLayout rootView)
    {
        super(bindingComponent, view, 0);
        // The menu parameter is stored as bottomView.
        this.bottomView = menu;
        this.rootView = rootView;
    }
}
