/*
 * Base binding for a tabbed screen: a toolbar, a tab strip, a view pager and an included
 * fake-dialog binding inside a root container. The constructor stores the views it is given, and
 * its argument order differs from the field order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public abstract class MainTabsBinding extends ViewDataBinding {
  public final CustomViewPager viewPager;

  public final AbstractEditRowBinding layoutFakeDialog;

  public final TabLayout tabs;

  public final LayoutToolbar toolbar;

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ConstraintLayout container;

  public MainTabsBinding(Object _bindingComponent, View _root,
      AbstractEditRowBinding layoutFakeDialog, ConstraintLayout container, TabLayout tabs,
      LayoutToolbar toolbar, CustomViewPager viewPager) {
    // Reserves one observable local field, which the implementation uses as local field 0 for the
    // included dialog binding.
    super(_bindingComponent, _root, 1);
    this.layoutFakeDialog = layoutFakeDialog;
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
