/*
 * Landscape form of the player controls binding. It forwards all twenty-two views to the base
 * unchanged and adds a one-bit dirty mask. invalidateAll sets the mask to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reads it under the same lock. There are
 * no variables or observed fields, so nothing else sets the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.normedex.tyt.mobile.R;

public final class PlayerControlsLandscapeBinding extends PlayerControlsBinding {
   /**
    * Maps each view id to a binding slot numbered 1 to 23; no id takes slot 0.
    */
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * Only bit 0 is used; any nonzero value means a rebind is due.
    */
   public long dirtyFlags;

   static {
      sparseIds.put(R.id.liveLabel, 1);
      sparseIds.put(R.id.iconCenter, 2);
      sparseIds.put(R.id.secondaryLabel, 3);
      sparseIds.put(R.id.elapsedView, 4);
      sparseIds.put(R.id.durationLabel, 5);
      sparseIds.put(R.id.rowContainer, 6);
      sparseIds.put(R.id.playerBottomPanelImage7, 7);
      sparseIds.put(R.id.volumeLabel, 8);
      sparseIds.put(R.id.playerBottomPanelRow9, 9);
      sparseIds.put(R.id.seekContainer, 10);
      sparseIds.put(R.id.buttonRow, 11);
      sparseIds.put(R.id.iconRight, 12);
      sparseIds.put(R.id.statusView, 13);
      sparseIds.put(R.id.footerRow, 14);
      sparseIds.put(R.id.iconFooter, 15);
      sparseIds.put(R.id.captionView, 16);
      sparseIds.put(R.id.iconLeft, 17);
      sparseIds.put(R.id.iconProgress, 18);
      sparseIds.put(R.id.remainingView, 19);
      sparseIds.put(R.id.playerBottomPanelProgressBar, 20);
      sparseIds.put(R.id.playerBottomPanelSubtitleView, 21);
      sparseIds.put(R.id.infoView, 22);
      sparseIds.put(R.id.playerBottomPanelTitleView, 23);
   }

   public PlayerControlsLandscapeBinding(Object bindingComponent, View root, TextView liveLabel, TextView durationLabel, LinearLayout seekContainer, TextView volumeLabel, LinearLayout rowContainer, ImageView iconLeft, TextView titleView, TextView subtitleView, TextView infoView, LinearLayout buttonRow, ImageView iconRight, TextView statusView, ImageView iconCenter, TextView secondaryLabel, LinearLayout footerRow, ImageView iconFooter, TextView captionView, ConstraintLayout controlsLayout, SeekBar progressBar, TextView elapsedView, TextView remainingView, ImageView iconProgress) {
      // Arguments go through in the order the base constructor declares, so any reordering there
      // must be mirrored here.
      super(bindingComponent, root, liveLabel, durationLabel, seekContainer, volumeLabel, rowContainer, iconLeft, titleView, subtitleView, infoView, buttonRow, iconRight, statusView, iconCenter, secondaryLabel, footerRow, iconFooter, captionView, controlsLayout, progressBar, elapsedView, remainingView, iconProgress);
   }

   @Override
   public final void executeBindings() {
      // Every read and write of the mask happens under the object lock, so no thread sees a
      // half-written 64-bit value.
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

      // The flag is set before the rebind is requested, so the scheduled pass finds pending work.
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
