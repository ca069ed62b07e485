package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Maps 23 view ids but declares no variables, so a rebind only clears the dirty flag.
 */
public final class PlayerControlsLandscapeBinding extends PlayerControlsBinding {
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Slots 1 to 23, with slot 0 left for the root. The constructor here receives the views
      // directly and does not read this map.
      sparseIds.put(2131427975, 1);
      sparseIds.put(2131427989, 2);
      sparseIds.put(2131427990, 3);
      sparseIds.put(2131427996, 4);
      sparseIds.put(2131427976, 5);
      sparseIds.put(2131427980, 6);
      sparseIds.put(2131427981, 7);
      sparseIds.put(2131427979, 8);
      sparseIds.put(2131427977, 9);
      sparseIds.put(2131427978, 10);
      sparseIds.put(2131427986, 11);
      sparseIds.put(2131427987, 12);
      sparseIds.put(2131427988, 13);
      sparseIds.put(2131427991, 14);
      sparseIds.put(2131427992, 15);
      sparseIds.put(2131427993, 16);
      sparseIds.put(2131427982, 17);
      sparseIds.put(2131427998, 18);
      sparseIds.put(2131427997, 19);
      sparseIds.put(2131427995, 20);
      sparseIds.put(2131427984, 21);
      sparseIds.put(2131427985, 22);
      sparseIds.put(2131427983, 23);
   }

   /**
    * Neither invalidateAll nor setRootTag is called here, so dirtyFlags stays 0 until something
    * invalidates.
    */
   public PlayerControlsLandscapeBinding(Object bindingComponent, View root, TextView liveLabel, TextView durationLabel, LinearLayout seekContainer, TextView volumeLabel, LinearLayout rowContainer, ImageView iconLeft, TextView titleView, TextView subtitleView, TextView infoView, LinearLayout buttonRow, ImageView iconRight, TextView statusView, ImageView iconCenter, TextView secondaryLabel, LinearLayout footerRow, ImageView iconFooter, TextView captionView, ConstraintLayout controlsLayout, SeekBar progressBar, TextView elapsedView, TextView remainingView, ImageView iconProgress) {
      super(bindingComponent, root, liveLabel, durationLabel, seekContainer, volumeLabel, rowContainer, iconLeft, titleView, subtitleView, infoView, buttonRow, iconRight, statusView, iconCenter, secondaryLabel, footerRow, iconFooter, captionView, controlsLayout, progressBar, elapsedView, remainingView, iconProgress);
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
         // Pending means invalidateAll has run since the last executeBindings.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 1 is the only bit this binding ever sets.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
