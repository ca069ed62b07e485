/*
 * Binding with one dirty bit and no watched fields or variables. invalidateAll sets the bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set. The view references go straight through to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding2.TwoViewBinding;
import com.normedex.tyt.mobile.R;

public final class EmptyStateBinding extends TwoViewBinding {
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sparseIds.put(R.id.leftView, 1);
   }

   public EmptyStateBinding(Object bindingComponent, View root, View firstView, View secondView) {
      super(bindingComponent, root, firstView, secondView);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No fields are observed, so a field change never marks this binding dirty.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
