/*
 * Binds an empty list cell: mapping finds only the root, and every binding pass just clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_holder_empty, an empty list cell: it holds only its root and has no variables,
 * so its only state is the dirty flag.
 */
public final class ViewHolderEmptyBinding extends ViewDataBinding {
  public long dirtyFlags;

  public ViewHolderEmptyBinding(View root, DataBindingComponent bindingComponent) {
    // One slot and no id table, so the array holds just the root at index 0.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewHolderEmptyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Starts with every bit set; invalidateAll below then sets it to 1 and asks for a rebind, so
    // hasPendingBindings is true until the first executeBindings.
    this.dirtyFlags = -1L;
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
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
