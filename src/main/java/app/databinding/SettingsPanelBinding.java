/*
 * Settings card binding that forwards its views and twelve stub proxies to the base and tracks
 * pending work in a one-bit mask under the object lock. invalidateAll sets the bit and requests a
 * rebind. executeBindings clears the bit, then runs the pending bindings of each inflated stub in
 * order from first to twelfth. hasPendingBindings looks only at this binding's own bit, not at the
 * stubs' bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewStubProxy;
import com.normedex.tyt.mobile.R;

public final class SettingsPanelBinding extends SettingsBinding {
   /**
    * Maps each view id to a binding slot numbered 1 to 16; no id takes slot 0.
    */
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sparseIds.put(R.id.divider, 1);
      sparseIds.put(R.id.cardViewIconView, 2);
      sparseIds.put(R.id.cardViewStub3, 3);
      sparseIds.put(R.id.cardViewStub4, 4);
      sparseIds.put(R.id.cardViewStub5, 5);
      sparseIds.put(R.id.cardViewStub6, 6);
      sparseIds.put(R.id.cardViewStub7, 7);
      sparseIds.put(R.id.cardViewStub8, 8);
      sparseIds.put(R.id.cardViewStub9, 9);
      sparseIds.put(R.id.cardViewStub10, 10);
      sparseIds.put(R.id.cardViewStub11, 11);
      sparseIds.put(R.id.cardViewStub12, 12);
      sparseIds.put(R.id.cardViewStub13, 13);
      sparseIds.put(R.id.cardViewText14, 14);
      sparseIds.put(R.id.cardViewText15, 15);
      sparseIds.put(R.id.cardViewStub16, 16);
   }

   public SettingsPanelBinding(Object bindingComponent, View root, ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub, TextView titleView, TextView subtitleView, ViewStubProxy fourthStub, ViewStubProxy fifthStub, ImageView iconView, ViewStubProxy sixthStub, ViewStubProxy seventhStub, ViewStubProxy eighthStub, ViewStubProxy ninthStub, ConstraintLayout contentLayout, ViewStubProxy tenthStub, ViewStubProxy eleventhStub, ViewStubProxy twelfthStub) {
      // Arguments go through in the base constructor's order, so any change there must be mirrored
      // here.
      super(bindingComponent, root, firstStub, secondStub, thirdStub, titleView, subtitleView, fourthStub, fifthStub, iconView, sixthStub, seventhStub, eighthStub, ninthStub, contentLayout, tenthStub, eleventhStub, twelfthStub);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // The bit is cleared before the stubs run, so an invalidateAll raised during their work
         // stays set for the next pass.
         this.dirtyFlags = 0L;
      }

      // getBinding stays null until the stub is inflated with a data-binding layout, so uninflated
      // stubs are skipped. Once a stub is inflated, its binding runs in the same pass as this one.
      if (this.firstStub.getBinding() != null) {
         executeBindingsOn(this.firstStub.getBinding());
      }

      if (this.secondStub.getBinding() != null) {
         executeBindingsOn(this.secondStub.getBinding());
      }

      if (this.thirdStub.getBinding() != null) {
         executeBindingsOn(this.thirdStub.getBinding());
      }

      if (this.fourthStub.getBinding() != null) {
         executeBindingsOn(this.fourthStub.getBinding());
      }

      if (this.fifthStub.getBinding() != null) {
         executeBindingsOn(this.fifthStub.getBinding());
      }

      if (this.sixthStub.getBinding() != null) {
         executeBindingsOn(this.sixthStub.getBinding());
      }

      if (this.seventhStub.getBinding() != null) {
         executeBindingsOn(this.seventhStub.getBinding());
      }

      if (this.eighthStub.getBinding() != null) {
         executeBindingsOn(this.eighthStub.getBinding());
      }

      if (this.ninthStub.getBinding() != null) {
         executeBindingsOn(this.ninthStub.getBinding());
      }

      if (this.tenthStub.getBinding() != null) {
         executeBindingsOn(this.tenthStub.getBinding());
      }

      if (this.eleventhStub.getBinding() != null) {
         executeBindingsOn(this.eleventhStub.getBinding());
      }

      if (this.twelfthStub.getBinding() != null) {
         // The twelfth stub is the last one checked; a stub added to the base needs its own check
         // here too.
         executeBindingsOn(this.twelfthStub.getBinding());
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
