/*
 * Drives the centre overlay of the player from two inputs: a content state (vertical or
 * horizontal) and a layout mode. setContentState and setLayoutState each store their input, then
 * hide and reset every managed view through resetViews, then call updateVisibility.
 * updateVisibility shows views according to the stored mode and, for the series and movie modes,
 * the stored state. The content state sets paddings and bottom margins, while the layout mode
 * decides which views become visible and which icon d shows. An unknown state or mode throws
 * IllegalStateError.
 */
package app.player;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.normedex.tyt.mobile.R;
import functions.Action2;
import callback.AdCallback;
import app.databinding.ScreenBannerBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import com.bumptech.glide.s_2;
import com.normedex.lib.utils.Log;

public final class CenterPanel implements VerticalContentListener {
  /**
   * Must be set before any method runs, because every method reads views straight from it.
   */
  public ScreenBannerBinding binding;
  /**
   * Last layout mode given to setLayoutState; updateVisibility branches on it.
   */
  public ChannelBackStateHolder mode;
  /**
   * Last content state given to setContentState; updateVisibility reads it only for the series and
   * movie modes.
   */
  public ContentState state;
  public long visibleTime;
  public AdCallback onHidden;
  public AdCallback onVisible;
  public long shownAt;
  public Action2 onPlay;
  public Action2 onPause;
  public Action2 callback;
  /**
   * Used by cancelPendingUpdates, which removes hideRunnable from this handler's queue, so handler
   * must be non-null by then.
   */
  public Handler handler;
  public s_2 hideRunnable;

  @Override
  public void onVerticalContentChanged(boolean visible) {}

  @Override
  public void setContentState(final ContentState state) {
    // Stored before the views change so that updateVisibility, at the end, sees the new state.
    this.state = state;
    ViewDataBinding root = this.binding;
    Resources resources = root.getRoot().getResources();
    // Resetting first hides every managed view, so only what updateVisibility turns on again ends
    // up visible.
    resetViews();
    if (JavaTypeUtils.equalsNullSafe(state, VerticalContentState.INSTANCE)) {
      // Vertical content uses no padding around a and g.
      int padding = 0;
      ScreenBannerBinding screenBannerBinding = this.binding;
      screenBannerBinding.a.setPadding(padding, padding, padding, padding);
      ScreenBannerBinding screenBannerBinding1 = this.binding;
      screenBannerBinding1.g.setPadding(padding, padding, padding, padding);
      ScreenBannerBinding screenBannerBinding2 = this.binding;
      screenBannerBinding2.h.setText("");
      ScreenBannerBinding screenBannerBinding3 = this.binding;
      screenBannerBinding3.b.setText("");
      ScreenBannerBinding screenBannerBinding4 = this.binding;
      screenBannerBinding4.a.setImageResource(R.drawable.ic_center_rewind);
      ScreenBannerBinding screenBannerBinding5 = this.binding;
      screenBannerBinding5.g.setImageResource(R.drawable.ic_center_forward);
      // The cast fails if b's layout params are not margin params. The exception is swallowed and
      // the margin stays as it was, so the rest of the method still runs.
      try {
        ScreenBannerBinding playTextBinding = this.binding;
        ((ViewGroup.MarginLayoutParams) playTextBinding.b.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.center_panel_bottom_margin);
      } catch (Exception e) {
      }
      try {
        ScreenBannerBinding dateTextBinding = this.binding;
        ((ViewGroup.MarginLayoutParams) dateTextBinding.h.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.center_panel_bottom_margin);
      } catch (Exception e) {
      }
    } else if (JavaTypeUtils.equalsNullSafe(state, HorizontalContentState.INSTANCE)) {
      // Horizontal content pads a and g by the side_padding dimension on all four sides, and the
      // bottom margins below use the favorite_card_image_padding dimension.
      int padding = resources.getDimensionPixelSize(R.dimen.side_padding);
      ScreenBannerBinding screenBannerBinding6 = this.binding;
      screenBannerBinding6.a.setPadding(padding, padding, padding, padding);
      ScreenBannerBinding screenBannerBinding7 = this.binding;
      screenBannerBinding7.g.setPadding(padding, padding, padding, padding);
      ScreenBannerBinding screenBannerBinding8 = this.binding;
      screenBannerBinding8.h.setText("");
      ScreenBannerBinding screenBannerBinding9 = this.binding;
      screenBannerBinding9.b.setText("");
      ScreenBannerBinding screenBannerBinding10 = this.binding;
      screenBannerBinding10.a.setImageResource(R.drawable.ic_center_rewind);
      ScreenBannerBinding screenBannerBinding11 = this.binding;
      screenBannerBinding11.g.setImageResource(R.drawable.ic_center_forward);
      try {
        ScreenBannerBinding playTextBinding = this.binding;
        ((ViewGroup.MarginLayoutParams) playTextBinding.b.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.favorite_card_image_padding);
      } catch (Exception e) {
      }
      try {
        ScreenBannerBinding dateTextBinding = this.binding;
        ((ViewGroup.MarginLayoutParams) dateTextBinding.h.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.favorite_card_image_padding);
      } catch (Exception e) {
      }
    } else {
      throw new IllegalStateError(0);
    }
    // Runs last so that visibility follows both the new state and the current mode.
    updateVisibility();
  }

  @Override
  public void setLayoutState(ChannelBackStateHolder mode) {
    // A mode change goes through the same reset-then-show cycle as a state change, keeping the
    // last content state and its paddings.
    this.mode = mode;
    resetViews();
    updateVisibility();
  }

  /**
   * Hides a, g, f, d and e, clears both texts and restores the default icons. Paddings and margins
   * are left alone, so they survive a mode change.
   */
  public final void resetViews() {
    ScreenBannerBinding screenBannerBinding = this.binding;
    screenBannerBinding.a.setVisibility(View.GONE);
    ScreenBannerBinding screenBannerBinding1 = this.binding;
    screenBannerBinding1.g.setVisibility(View.GONE);
    ScreenBannerBinding screenBannerBinding2 = this.binding;
    screenBannerBinding2.f.setVisibility(View.GONE);
    ScreenBannerBinding screenBannerBinding3 = this.binding;
    screenBannerBinding3.b.setText("");
    ScreenBannerBinding screenBannerBinding4 = this.binding;
    screenBannerBinding4.h.setText("");
    ScreenBannerBinding screenBannerBinding5 = this.binding;
    screenBannerBinding5.a.setImageResource(R.drawable.ic_center_rewind);
    ScreenBannerBinding screenBannerBinding6 = this.binding;
    screenBannerBinding6.g.setImageResource(R.drawable.ic_center_forward);
    ScreenBannerBinding screenBannerBinding7 = this.binding;
    screenBannerBinding7.d.setImageResource(R.drawable.ic_center_series);
    ScreenBannerBinding screenBannerBinding8 = this.binding;
    screenBannerBinding8.d.setVisibility(View.GONE);
    ScreenBannerBinding screenBannerBinding9 = this.binding;
    screenBannerBinding9.e.setVisibility(View.GONE);
  }

  /**
   * Clears both texts and restores the a and g icons without changing visibility, then removes any
   * pending post of hideRunnable from handler.
   */
  public final void cancelPendingUpdates() {
    ScreenBannerBinding screenBannerBinding = this.binding;
    screenBannerBinding.b.setText("");
    ScreenBannerBinding screenBannerBinding1 = this.binding;
    screenBannerBinding1.h.setText("");
    ScreenBannerBinding screenBannerBinding2 = this.binding;
    screenBannerBinding2.a.setImageResource(R.drawable.ic_center_rewind);
    ScreenBannerBinding screenBannerBinding3 = this.binding;
    screenBannerBinding3.g.setImageResource(R.drawable.ic_center_forward);
    handler.removeCallbacks(hideRunnable);
  }

  /**
   * Sets the play button icon for the given playing state.
   */
  public final void setPlayIcon(boolean playing) {
    ScreenBannerBinding screenBannerBinding = this.binding;
    // f gets the pause icon while playing and the play icon otherwise.
    screenBannerBinding.f.setImageResource(playing ? R.drawable.ic_center_pause : R.drawable.ic_center_play);
  }

  /**
   * Stores how long the panel stays visible.
   */
  public final void setVisibleTime2(long visibleTime) {
    // Only stores and logs the value; handler and hideRunnable are not touched here.
    this.visibleTime = visibleTime;
    Log.d("CenterPanel", "setVisibleTime(" + visibleTime + ")");
  }

  /**
   * Relies on resetViews having just hidden everything, which both setters arrange. For example,
   * MovieContent with the vertical state shows a, g, f and d (with the series icon) and keeps e
   * hidden.
   */
  public final void updateVisibility() {
    ChannelBackStateHolder mode = this.mode;
    if (mode instanceof AdPlayerMode) {
      // ad mode leaves the views as they are
    } else if (JavaTypeUtils.equalsNullSafe(mode, SeriesContent.INSTANCE)) {
      ContentState contentState = state;
      if (JavaTypeUtils.equalsNullSafe(contentState, VerticalContentState.INSTANCE)) {
        ScreenBannerBinding screenBannerBinding12 = this.binding;
        screenBannerBinding12.d.setVisibility(View.VISIBLE);
        ScreenBannerBinding screenBannerBinding13 = this.binding;
        screenBannerBinding13.e.setVisibility(View.GONE);
        ScreenBannerBinding screenBannerBinding14 = this.binding;
        screenBannerBinding14.d.setImageResource(R.drawable.ic_center_series);
      } else if (!JavaTypeUtils.equalsNullSafe(contentState, HorizontalContentState.INSTANCE)) {
        throw new IllegalStateError(0);
      }
    } else if (mode instanceof LockPlayerMode) {
      ScreenBannerBinding screenBannerBinding15 = this.binding;
      screenBannerBinding15.d.setVisibility(View.VISIBLE);
      ScreenBannerBinding screenBannerBinding16 = this.binding;
      screenBannerBinding16.e.setVisibility(View.VISIBLE);
      ScreenBannerBinding screenBannerBinding17 = this.binding;
      screenBannerBinding17.d.setImageResource(R.drawable.ic_center_lock);
    } else if (JavaTypeUtils.equalsNullSafe(mode, MovieContent.INSTANCE)) {
      ScreenBannerBinding screenBannerBinding18 = this.binding;
      screenBannerBinding18.a.setVisibility(View.VISIBLE);
      ScreenBannerBinding screenBannerBinding19 = this.binding;
      screenBannerBinding19.b.setText("");
      ScreenBannerBinding screenBannerBinding20 = this.binding;
      screenBannerBinding20.g.setVisibility(View.VISIBLE);
      ScreenBannerBinding screenBannerBinding21 = this.binding;
      screenBannerBinding21.h.setText("");
      ScreenBannerBinding screenBannerBinding22 = this.binding;
      screenBannerBinding22.f.setVisibility(View.VISIBLE);
      ScreenBannerBinding screenBannerBinding23 = this.binding;
      screenBannerBinding23.a.setImageResource(R.drawable.ic_center_rewind);
      ScreenBannerBinding screenBannerBinding24 = this.binding;
      screenBannerBinding24.g.setImageResource(R.drawable.ic_center_forward);
      ContentState contentState = state;
      if (JavaTypeUtils.equalsNullSafe(contentState, VerticalContentState.INSTANCE)) {
        ScreenBannerBinding screenBannerBinding25 = this.binding;
        screenBannerBinding25.d.setVisibility(View.VISIBLE);
        ScreenBannerBinding screenBannerBinding26 = this.binding;
        screenBannerBinding26.e.setVisibility(View.GONE);
        ScreenBannerBinding screenBannerBinding27 = this.binding;
        screenBannerBinding27.d.setImageResource(R.drawable.ic_center_series);
      } else if (!JavaTypeUtils.equalsNullSafe(contentState, HorizontalContentState.INSTANCE)) {
        throw new IllegalStateError(0);
      }
    } else if (!(JavaTypeUtils.equalsNullSafe(mode, ChannelLineupDefaults.INSTANCE))) {
      throw new IllegalStateError(0);
    }
  }
}
