package app.player;

import app.databinding.PlayRestartViewBinding;

/**
 * Restores one icon on the countdown panel: which 0 resets f, and any other value resets c. The
 * panel's binding must be set when this runs.
 */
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
      (playRestartViewBinding2 != null ? playRestartViewBinding2 : null).f.setImageResource(2131231369);
      return;
    default: 
      PlayRestartViewBinding playRestartViewBinding3 = action.binding;
      (playRestartViewBinding3 != null ? playRestartViewBinding3 : null).c.setImageResource(2131231365);
    
    }
  }
}
