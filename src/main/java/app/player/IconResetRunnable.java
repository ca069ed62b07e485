/*
 * Runnable handed to CountdownPanel's seek animations that swaps one seek icon. which 0 sets f to
 * the secondary click icon, and any other value sets c to the click icon. It reads the panel's
 * binding when it runs, not when it is built.
 */
package app.player;

import app.databinding.PlayRestartViewBinding;
import com.normedex.tyt.mobile.R;

public final class IconResetRunnable implements Runnable {
  public final CountdownPanel action;
  public final int which;

  public IconResetRunnable(CountdownPanel action, int which) {
    this.which = which;
    this.action = action;
  }

  @Override
  public void run() {
    switch (this.which) {
    case 0: 
      PlayRestartViewBinding playRestartViewBinding2 = action.binding;
      (playRestartViewBinding2 != null ? playRestartViewBinding2 : null).f.setImageResource(R.drawable.ic_click_secondary_icon);
      return;
    default: 
      PlayRestartViewBinding playRestartViewBinding3 = action.binding;
      (playRestartViewBinding3 != null ? playRestartViewBinding3 : null).c.setImageResource(R.drawable.ic_click_icon);
    
    }
  }
}
