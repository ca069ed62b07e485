package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutMainMenu;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

/**
 * Binding of fragment_main2, the topic tab (MainMenuFragment): the toolbar, the side menu, the tab
 * strip and the pager of topic pages. It maps its own views and has no variables.
 */
public final class MainMenuBinding extends MappedBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root.
    viewsWithIds.put(R.id.mainMenuView, 1);
    viewsWithIds.put(R.id.mainTabLayout, 2);
    viewsWithIds.put(R.id.mainViewPager, 3);
    viewsWithIds.put(R.id.toolbar, 4);
  }

  public final ConstraintLayout container;
  public final LayoutMainMenu menuView;
  public final TabLayout tabLayout;
  public final CustomViewPager viewPager;
  public final LayoutToolbar toolbar;
  public long dirtyFlags = -1L;

  public MainMenuBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
  }

  private MainMenuBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (ConstraintLayout) bindings[0];
    this.menuView = (LayoutMainMenu) bindings[1];
    this.tabLayout = (TabLayout) bindings[2];
    this.viewPager = (CustomViewPager) bindings[3];
    this.toolbar = (LayoutToolbar) bindings[4];
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static MainMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main2, parent, attachToParent);
    return new MainMenuBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root,
        DataBindingUtil.getDefaultComponent());
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
