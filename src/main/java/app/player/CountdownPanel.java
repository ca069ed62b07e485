/*
 * Runs the ten-second seek overlay. seekForward and seekBackward step offsetMillis by 10000 ms and
 * show the matching side's label and indicator. They then animate the label, call onChange and
 * restart a one-second delayed post of tickRunnable on handler. setContentState and setLayoutState
 * reset the views and reapply icons, and the content state also sets paddings and bottom margins.
 * ActionClickListener calls the two seek methods, and IconResetRunnable swaps icons during the
 * animations.
 */
package app.player;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import com.normedex.tyt.mobile.R;
import functions.Action2;
import callback.AdCallback;
import app.databinding.PlayRestartViewBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.tv.util.ViewAnimator;
import app.util.CommonUtils;
import com.bumptech.glide.s_2;

public final class CountdownPanel implements VerticalContentListener {
	/**
	 * Must be set before any method runs, because every method reads views from it.
	 */
	public PlayRestartViewBinding binding;

	public AdCallback seekBackListener;
	public Handler handler;
	/**
	 * Reposted by each seek with a 1000 ms delay, so handler must be non-null by then.
	 */
	public s_2 tickRunnable;

	/**
	 * Accumulated seek offset in milliseconds: positive after forward steps and negative after
	 * backward steps, changing by 10000 per step.
	 */
	public long offsetMillis;

	public Action2 onChange;

	/**
	 * Last mode given to setLayoutState; updateViews only checks whether it equals MovieContent.
	 */
	public ChannelBackStateHolder mode;

	@Override
	public void onVerticalContentChanged(boolean vertical) {
		PlayRestartViewBinding binding = this.binding;
		CommonUtils.isTablet(binding.i.getContext());
	}

	@Override
	public void setContentState(ContentState state) {
		PlayRestartViewBinding root = this.binding;
		Resources resources = root.i.getResources();
		// Clears both labels and hides d and g before the state-specific padding and margins are
		// applied.
		resetViews();
		if (JavaTypeUtils.equalsNullSafe(state, VerticalContentState.INSTANCE)) {
			PlayRestartViewBinding playRestartViewBinding = this.binding;
			(playRestartViewBinding == null? null : playRestartViewBinding).c.setPadding(0, 0, 0, 0);
			PlayRestartViewBinding playRestartViewBinding2 = this.binding;
			(playRestartViewBinding2 == null? null : playRestartViewBinding2).f.setPadding(0, 0, 0, 0);
			PlayRestartViewBinding playRestartViewBinding3 = this.binding;
			(playRestartViewBinding3 == null? null : playRestartViewBinding3).h.setText("");
			PlayRestartViewBinding playRestartViewBinding4 = this.binding;
			(playRestartViewBinding4 == null? null : playRestartViewBinding4).e.setText("");
			PlayRestartViewBinding playRestartViewBinding5 = this.binding;
			(playRestartViewBinding5 == null? null : playRestartViewBinding5).c.setImageResource(R.drawable.ic_center_rewind);
			PlayRestartViewBinding playRestartViewBinding6 = this.binding;
			(playRestartViewBinding6 == null? null : playRestartViewBinding6).f.setImageResource(R.drawable.ic_center_forward);
			// A failed cast to margin params is swallowed, which leaves that margin unchanged
			// while the rest still runs.
			try {
				PlayRestartViewBinding forwardTextBinding = this.binding;
				((ViewGroup.MarginLayoutParams)(forwardTextBinding == null? null : forwardTextBinding).e.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.center_panel_bottom_margin);
			} catch(Exception e) {
			}
			try {
				PlayRestartViewBinding rewindTextBinding = this.binding;
				((ViewGroup.MarginLayoutParams)(rewindTextBinding == null? null : rewindTextBinding).h.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.center_panel_bottom_margin);
			} catch(Exception e) {
			}
		} else if (JavaTypeUtils.equalsNullSafe(state, HorizontalContentState.INSTANCE)) {
			// Horizontal content pads c and f on all sides by side_padding.
			int padding = resources.getDimensionPixelSize(R.dimen.side_padding);
			PlayRestartViewBinding playRestartViewBinding7 = this.binding;
			(playRestartViewBinding7 == null? null : playRestartViewBinding7).c.setPadding(padding, padding, padding, padding);
			PlayRestartViewBinding playRestartViewBinding8 = this.binding;
			(playRestartViewBinding8 == null? null : playRestartViewBinding8).f.setPadding(padding, padding, padding, padding);
			PlayRestartViewBinding playRestartViewBinding9 = this.binding;
			(playRestartViewBinding9 == null? null : playRestartViewBinding9).h.setText("");
			PlayRestartViewBinding playRestartViewBinding10 = this.binding;
			(playRestartViewBinding10 == null? null : playRestartViewBinding10).e.setText("");
			PlayRestartViewBinding playRestartViewBinding11 = this.binding;
			(playRestartViewBinding11 == null? null : playRestartViewBinding11).c.setImageResource(R.drawable.ic_center_rewind);
			PlayRestartViewBinding playRestartViewBinding12 = this.binding;
			(playRestartViewBinding12 == null? null : playRestartViewBinding12).f.setImageResource(R.drawable.ic_center_forward);
			try {
				PlayRestartViewBinding forwardTextBinding = this.binding;
				((ViewGroup.MarginLayoutParams)(forwardTextBinding == null? null : forwardTextBinding).e.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.favorite_card_image_padding);
			} catch(Exception e) {
			}
			try {
				PlayRestartViewBinding rewindTextBinding = this.binding;
				((ViewGroup.MarginLayoutParams)(rewindTextBinding == null? null : rewindTextBinding).h.getLayoutParams()).bottomMargin = resources.getDimensionPixelSize(R.dimen.favorite_card_image_padding);
			} catch(Exception e) {
			}
		} else {
			throw new IllegalStateError(0);
		}
		// updateViews runs resetViews again, so d and g end hidden and the labels cleared after
		// any state change.
		updateViews();
	}

	@Override
	public void setLayoutState(ChannelBackStateHolder mode) {
		this.mode = mode;
		// A mode change affects only visibility, labels and icons. The paddings and margins from
		// the last content state stay.
		resetViews();
		updateViews();
	}

	/**
	 * Hides d and g, clears both labels and restores the default c and f icons. offsetMillis is
	 * not changed here.
	 */
	public final void resetViews() {
		PlayRestartViewBinding playRestartViewBinding = this.binding;
		(playRestartViewBinding == null? null : playRestartViewBinding).d.setVisibility(View.GONE);
		PlayRestartViewBinding playRestartViewBinding2 = this.binding;
		(playRestartViewBinding2 == null? null : playRestartViewBinding2).g.setVisibility(View.GONE);
		PlayRestartViewBinding playRestartViewBinding3 = this.binding;
		(playRestartViewBinding3 == null? null : playRestartViewBinding3).e.setText("");
		PlayRestartViewBinding playRestartViewBinding4 = this.binding;
		(playRestartViewBinding4 == null? null : playRestartViewBinding4).h.setText("");
		PlayRestartViewBinding playRestartViewBinding5 = this.binding;
		(playRestartViewBinding5 == null? null : playRestartViewBinding5).c.setImageResource(R.drawable.ic_center_rewind);
		PlayRestartViewBinding playRestartViewBinding6 = this.binding;
		(playRestartViewBinding6 == null? null : playRestartViewBinding6).f.setImageResource(R.drawable.ic_center_forward);
	}

	public final void seekForward() {
		PlayRestartViewBinding playRestartViewBinding = this.binding;
		(playRestartViewBinding == null? null : playRestartViewBinding).d.setVisibility(View.VISIBLE);
		PlayRestartViewBinding playRestartViewBinding2 = this.binding;
		(playRestartViewBinding2 == null? null : playRestartViewBinding2).g.setVisibility(View.GONE);
		// Switching direction restarts the count, so a negative offset left by backward seeks is
		// dropped to 0 first. For example, -20000 becomes 0 and then 10000, shown as +10s; a
		// second tap gives 20000 and +20s.
		if (offsetMillis < 0) {
			offsetMillis = 0;
		}
		offsetMillis += 10000;
		PlayRestartViewBinding playRestartViewBinding3 = this.binding;
		(playRestartViewBinding3 == null? null : playRestartViewBinding3).h.setText("");
		PlayRestartViewBinding playRestartViewBinding4 = this.binding;
		(playRestartViewBinding4 == null? null : playRestartViewBinding4).e.setText(("+" + offsetMillis / 1000 + "s"));
		PlayRestartViewBinding playRestartViewBinding5 = this.binding;
		// IconResetRunnable with which 1 sets c's icon when the animation starts.
		ViewAnimator.slideIn((playRestartViewBinding5 == null? null : playRestartViewBinding5).e,  null,  6).withStartAction(new IconResetRunnable(this, 1)).start();
		Action2 onChange = this.onChange;
		if (onChange != null) {
			onChange.invoke();
		}
		Handler handler2 = handler;
		s_2 tickRunnable2 = tickRunnable;
		// Removing before posting means taps less than a second apart keep pushing tickRunnable
		// back. It then runs once, 1000 ms after the last tap.
		handler2.removeCallbacks(tickRunnable2);
		handler2.postDelayed(tickRunnable2, 1000);
	}

	public final void seekBackward() {
		PlayRestartViewBinding playRestartViewBinding = this.binding;
		(playRestartViewBinding == null? null : playRestartViewBinding).d.setVisibility(View.GONE);
		PlayRestartViewBinding playRestartViewBinding2 = this.binding;
		(playRestartViewBinding2 == null? null : playRestartViewBinding2).g.setVisibility(View.VISIBLE);
		// Mirror of seekForward: a positive offset is reset to 0, then 10000 is subtracted. For
		// example, 20000 becomes 0 and then -10000, shown as -10s, with the minus sign coming from
		// the number itself.
		if (offsetMillis > 0) {
			offsetMillis = 0;
		}
		offsetMillis -= 10000;
		PlayRestartViewBinding playRestartViewBinding3 = this.binding;
		(playRestartViewBinding3 == null? null : playRestartViewBinding3).h.setText((offsetMillis / 1000 + "s"));
		PlayRestartViewBinding playRestartViewBinding4 = this.binding;
		(playRestartViewBinding4 == null? null : playRestartViewBinding4).e.setText("");
		PlayRestartViewBinding playRestartViewBinding5 = this.binding;
		// Here IconResetRunnable with which 0 sets f's icon when the animation ends rather than
		// when it starts.
		ViewAnimator.slideIn((playRestartViewBinding5 == null? null : playRestartViewBinding5).h,  null,  6).withEndAction(new IconResetRunnable(this, 0)).start();
		Action2 onChange = this.onChange;
		if (onChange != null) {
			onChange.invoke();
		}
		Handler handler2 = handler;
		s_2 tickRunnable2 = tickRunnable;
		handler2.removeCallbacks(tickRunnable2);
		handler2.postDelayed(tickRunnable2, 1000);
	}

	/**
	 * Starts from resetViews, so every mode ends with the labels cleared and d and g hidden.
	 * MovieContent then sets the c and f icons to the default drawables.
	 */
	public final void updateViews() {
		resetViews();
		if (JavaTypeUtils.equalsNullSafe(mode, MovieContent.INSTANCE)) {
			PlayRestartViewBinding playRestartViewBinding = this.binding;
			(playRestartViewBinding == null? null : playRestartViewBinding).c.setImageResource(R.drawable.ic_center_rewind);
			PlayRestartViewBinding playRestartViewBinding2 = this.binding;
			(playRestartViewBinding2 == null? null : playRestartViewBinding2).f.setImageResource(R.drawable.ic_center_forward);
		}
	}
}
