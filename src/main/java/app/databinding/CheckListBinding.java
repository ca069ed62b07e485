/*
 * Binds a check-list screen and forwards every step to an included empty-view binding. The
 * constructor maps the inflated view tree into slots, passes the root layout and the include to
 * the base class, then forces a first rebind. A dirty mask guarded by the object lock records
 * pending work: invalidateAll and changes to the include set bits, and executeBindings clears them
 * before running the include's own bindings. The lifecycle owner and pending-state checks are
 * passed to the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.normedex.tyt.mobile.R;

public final class CheckListBinding extends CheckListBaseBinding {
   public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;

   static {
      // The view in slot 0 holds the widget_empty_view include, and its binding is placed in slot
      // 1, which is why bindings[1] is cast to LinearTextBinding below.
      includedLayouts.setIncludes(0, new String[]{"widget_empty_view"}, new int[]{1}, new int[]{R.layout.widget_empty_view});
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.mainRecyclerView, 2);
      viewIdMap.put(R.id.mainView3, 3);
      viewIdMap.put(R.id.toolbar, 4);
      viewIdMap.put(R.id.mainCoordinatorLayout, 5);
      viewIdMap.put(R.id.checkItemList, 6);
      viewIdMap.put(R.id.mainView7, 7);
   }

   public CheckListBinding(View root, DataBindingComponent bindingComponent) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
   }

   // Maps the layout's views once and hands them to the base binding.
   private CheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearTextBinding)bindings[1], (ConstraintLayout)bindings[0]);
      // This all-ones value does not last: invalidateAll below replaces it with 2.
      this.dirtyFlags = -1L;
      // Registers the include as a child of this binding, so its rebind requests are routed
      // through this one.
      this.setContainedBinding(this.emptyViewInclude);
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.emptyViewInclude);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.emptyViewInclude.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 (value 2) means a full rebind and bit 0 marks an include change. An include
         // change after this gives 3, and executeBindings resets the mask to 0.
         this.dirtyFlags = 2L;
      }

      this.emptyViewInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onChangeEmptyViewInclude((LinearTextBinding)object, fieldId);
   }

   // Field id 0 stands for a change of the whole included binding.
   private boolean onChangeEmptyViewInclude(LinearTextBinding emptyViewInclude, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.emptyViewInclude.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
