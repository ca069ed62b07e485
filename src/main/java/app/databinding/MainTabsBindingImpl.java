/*
 * Builds the tabbed-screen binding from a root view, wires in the included dialog binding and
 * keeps it in step with this one. Invalidation, pending checks, binding passes and lifecycle
 * changes all reach the include after they act on this binding. mDirtyFlags uses bit 1 for a
 * change in the include and bit 2 for a full invalidation.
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

public final class MainTabsBindingImpl extends MainTabsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Five slots in all: 0 is the root, 1 the included fake dialog, and sViewIds assigns the
    // toolbar to 2, the view pager to 3 and the tabs to 4.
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
    sViewIds.put(R.id.filterTabPagerViewPager, 3);
    sViewIds.put(R.id.tabs, 4);
  }

  public long mDirtyFlags = -1L;

  public MainTabsBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
  }

  private MainTabsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // These casts must follow the slot numbers in sViewIds: the tabs come from slot 4 and the
    // pager from slot 3, so a change to either table needs a matching change here.
    super(bindingComponent, root, (AbstractEditRowBinding) bindings[1], (ConstraintLayout) bindings[0],
        (TabLayout) bindings[4], (LayoutToolbar) bindings[2], (CustomViewPager) bindings[3]);
    // Registers the include as a child, so its rebind requests go through this binding.
    setContainedBinding(this.layoutFakeDialog);
    this.container.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value of mDirtyFlags with 2 and schedules the first binding pass.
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
    // Field id 0 stands for a change to every field. Only that id sets bit 1 and reports a change;
    // any other id returns false.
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
