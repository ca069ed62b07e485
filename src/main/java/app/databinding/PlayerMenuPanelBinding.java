/*
 * Binds the player menu panel. The constructor maps the inflated tree into nineteen slots, hands
 * the menu widgets, the logo include and both containers to the base, then requests a first
 * rebind. A dirty mask guarded by the object lock tracks work: invalidateAll sets bit 1 and
 * invalidates the include, and a change of the include sets bit 0. executeBindings clears the mask
 * and runs the include's pending bindings. The lifecycle owner and pending-state checks are
 * forwarded to the include, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public final class PlayerMenuPanelBinding extends PlayerMenuBinding {
   public static final IncludedLayouts includedLayouts = new IncludedLayouts(19);
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;

   static {
      // The view in slot 1 holds the layout_ott_logo include, and its binding is placed in slot 2.
      includedLayouts.setIncludes(1, new String[]{"layout_ott_logo"}, new int[]{2}, new int[]{R.layout.layout_ott_logo});
      viewIdMap = new SparseIntArray();
      // Each id names the slot mapBindings fills. For example, R.id.audioItem maps to 9, and the
      // constructor reads bindings[9] as audioItem.
      viewIdMap.put(R.id.toolbar, 3);
      viewIdMap.put(R.id.personView4, 4);
      viewIdMap.put(R.id.personView5, 5);
      viewIdMap.put(R.id.subtitleItem, 6);
      viewIdMap.put(R.id.recordItem, 7);
      viewIdMap.put(R.id.personView8, 8);
      viewIdMap.put(R.id.audioItem, 9);
      viewIdMap.put(R.id.qualityItem, 10);
      viewIdMap.put(R.id.personView11, 11);
      viewIdMap.put(R.id.downloadItem, 12);
      viewIdMap.put(R.id.powerItem, 13);
      viewIdMap.put(R.id.reportItem, 14);
      viewIdMap.put(R.id.personView15, 15);
      viewIdMap.put(R.id.castItem, 16);
      viewIdMap.put(R.id.shareItem, 17);
      viewIdMap.put(R.id.favoriteItem, 18);
   }

   public PlayerMenuPanelBinding(View root, DataBindingComponent bindingComponent) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
   }

   // Maps the layout's views once and hands them to the base binding.
   private PlayerMenuPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root ConstraintLayout and slot 1 the LinearLayout container. The other casts
      // follow viewIdMap, for example slot 16 for castItem and 18 for favoriteItem.
      super(bindingComponent, root, (WidgetPlayerMenuItem)bindings[9], (WidgetPlayerMenuItem)bindings[16], (WidgetPlayerMenuItem)bindings[12], (WidgetPlayerMenuItem)bindings[18], (WidgetPlayerMenuItem)bindings[6], (LayoutOttLogoBinding)bindings[2], (WidgetPlayerMenuItem)bindings[13], (WidgetPlayerMenuItem)bindings[10], (WidgetPlayerMenuItem)bindings[7], (WidgetPlayerMenuItem)bindings[14], (WidgetPlayerMenuItem)bindings[17], (ConstraintLayout)bindings[0], (LinearLayout)bindings[1]);
      this.dirtyFlags = -1L;
      // This must come after super so that logoInclude is already set. It makes the include route
      // its rebind requests through this binding.
      this.setContainedBinding(this.logoInclude);
      this.menuRoot.setTag((Object)null);
      this.menuContainer.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.logoInclude);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.logoInclude.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Value 2 leaves bit 0 free for include changes; an include change after this gives 3.
         this.dirtyFlags = 2L;
      }

      this.logoInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onChangeLogoInclude((LayoutOttLogoBinding)object, fieldId);
   }

   // Field id 0 stands for a change of the whole included binding.
   private boolean onChangeLogoInclude(LayoutOttLogoBinding logoInclude, int fieldId) {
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
      this.logoInclude.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
