/*
 * Builds the tab layout binding from a root view and keeps its included dialog binding in step
 * with it. Invalidation, pending checks, binding passes and lifecycle owner changes are applied to
 * this binding first and then passed on to the include. Within mDirtyFlags, bit 1 marks a change
 * reported by the include and bit 2 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public final class MainTabsLayoutBindingImpl extends MainTabsLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Five slots in all: 0 is the root container and 1 the included fake dialog, and sViewIds
    // assigns the toolbar to 2, the tabs to 3 and the pager to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_fake_dialog"},
        new int[] {1},
        new int[] {R.layout.layout_fake_dialog});
  }

  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.toolbar, 2);
    sViewIds.put(R.id.tabs, 3);
    sViewIds.put(R.id.filterTabPagerViewPager, 4);
  }

  public long mDirtyFlags = -1L;

  public MainTabsLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
  }

  private MainTabsLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The casts follow the slots in sViewIds: the tabs come from slot 3 and the pager from slot 4,
    // the reverse of the other tabs binding. Change both places together.
    super(bindingComponent, root, (AbstractEditRowBinding) bindings[1], (ConstraintLayout) bindings[0],
        (TabLayout) bindings[3], (LayoutToolbar) bindings[2], (CustomViewPager) bindings[4]);
    // Makes this binding the include's parent, so rebind requests from the include are routed
    // here.
    setContainedBinding(this.layoutFakeDialog);
    // Removes the tag that mapBindings used to find the container, before the root is tagged with
    // this binding.
    this.container.setTag(null);
    setRootTag(root);
    // Overwrites the -1 initial flags with 2 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(layoutFakeDialog);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (layoutFakeDialog.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    layoutFakeDialog.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    AbstractEditRowBinding dialogBinding = (AbstractEditRowBinding) object;
    // Only field id 0, which means every field changed, marks bit 1 and returns true.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    layoutFakeDialog.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
