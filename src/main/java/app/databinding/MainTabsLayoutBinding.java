/*
 * Base binding for a tab layout screen with a toolbar, tabs, a view pager and an included
 * fake-dialog binding inside a root container. The views arrive already resolved through the
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public abstract class MainTabsLayoutBinding extends ViewDataBinding {
  public final CustomViewPager viewPager;

  public final AbstractEditRowBinding layoutFakeDialog;

  public final TabLayout tabs;

  public final LayoutToolbar toolbar;

  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ConstraintLayout container;

  public MainTabsLayoutBinding(Object _bindingComponent, View _root,
      AbstractEditRowBinding layoutFakeDialog, ConstraintLayout container, TabLayout tabs,
      LayoutToolbar toolbar, CustomViewPager viewPager) {
    // Reserves one observable local field. The implementation maps local field 0 to the included
    // dialog binding.
    super(_bindingComponent, _root, 1);
    this.layoutFakeDialog = layoutFakeDialog;
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
