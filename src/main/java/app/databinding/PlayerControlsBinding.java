/*
 * Holds final references to the player's control views: labels, icons, rows, the constraint
 * container and the seek bar. One long constructor supplies them all and stores each once. The
 * landscape subclass passes the views through unchanged and adds its own rebind bookkeeping.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends MappedBinding {
   public final LinearLayout buttonRow;
   public final TextView captionView;
   public final ConstraintLayout controlsLayout;
   public final TextView durationLabel;
   public final TextView elapsedView;
   public final LinearLayout footerRow;
   public final ImageView iconCenter;
   public final ImageView iconFooter;
   public final ImageView iconLeft;
   public final ImageView iconProgress;
   public final ImageView iconRight;
   public final TextView infoView;
   public final TextView liveLabel;
   public final TextView remainingView;
   public final LinearLayout rowContainer;
   public final TextView secondaryLabel;
   public final LinearLayout seekContainer;
   /**
    * Typed as SeekBar, so callers can attach a seek-change listener to it directly.
    */
   public final SeekBar progressBar;
   public final TextView statusView;
   public final TextView subtitleView;
   public final TextView titleView;
   public final TextView volumeLabel;

   /**
    * Parameters are positional and their order differs from the field order, from liveLabel first
    * to iconProgress last. A caller must pass views in exactly this sequence. Swapping two views
    * of the same type, such as titleView and subtitleView, still compiles but binds the wrong
    * view.
    */
   public PlayerControlsBinding(Object bindingComponent, View root, TextView liveLabel, TextView durationLabel, LinearLayout seekContainer, TextView volumeLabel, LinearLayout rowContainer, ImageView iconLeft, TextView titleView, TextView subtitleView, TextView infoView, LinearLayout buttonRow, ImageView iconRight, TextView statusView, ImageView iconCenter, TextView secondaryLabel, LinearLayout footerRow, ImageView iconFooter, TextView captionView, ConstraintLayout controlsLayout, SeekBar progressBar, TextView elapsedView, TextView remainingView, ImageView iconProgress) {
      super(bindingComponent, root, 0);
      this.buttonRow = buttonRow;
      this.captionView = captionView;
      this.controlsLayout = controlsLayout;
      this.durationLabel = durationLabel;
      this.elapsedView = elapsedView;
      this.footerRow = footerRow;
      this.iconCenter = iconCenter;
      this.iconFooter = iconFooter;
      this.iconLeft = iconLeft;
      this.iconProgress = iconProgress;
      this.iconRight = iconRight;
      this.infoView = infoView;
      this.liveLabel = liveLabel;
      this.progressBar = progressBar;
      this.remainingView = remainingView;
      this.rowContainer = rowContainer;
      this.secondaryLabel = secondaryLabel;
      this.seekContainer = seekContainer;
      this.statusView = statusView;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
      this.volumeLabel = volumeLabel;
   }
}
