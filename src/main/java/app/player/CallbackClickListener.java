/*
 * Forwards a click to one of the ToolbarController's optional callbacks, chosen by which: 0
 * fullscreenButtons, 1 rightActions, 2 leftActions, 3 titleSlot, 4 toolbarBar, and anything else
 * volumeSlot.
 */
package app.player;

import android.view.View;
import functions.Action2;

public final class CallbackClickListener implements View.OnClickListener {
  public final ToolbarController toolbar;

  public final int which;

  public CallbackClickListener(ToolbarController toolbar, int which) {
    this.which = which;
    this.toolbar = toolbar;
  }

  @Override
  public void onClick(View view) {
    switch (this.which) {
    case 0: 
      // Each callback is read at click time, so it may be assigned after the listener is attached.
      // A null callback makes the click do nothing.
      Action2 fullscreenButtons = toolbar.fullscreenButtons;
      if (fullscreenButtons != null) {
        fullscreenButtons.invoke();
      }
      
      return;
    case 1: 
      Action2 rightActions = toolbar.rightActions;
      if (rightActions != null) {
        rightActions.invoke();
      }
      
      return;
    case 2: 
      Action2 leftActions = toolbar.leftActions;
      if (leftActions != null) {
        leftActions.invoke();
      }
      
      return;
    case 3: 
      Action2 titleSlot = toolbar.titleSlot;
      if (titleSlot != null) {
        titleSlot.invoke();
      }
      
      return;
    case 4: 
      Action2 toolbarBar = toolbar.toolbarBar;
      if (toolbarBar != null) {
        toolbarBar.invoke();
      }
      
      return;
    // Values outside 0 to 4, negatives included, end up here.
    default: 
      Action2 volumeSlot = toolbar.volumeSlot;
      if (volumeSlot != null) {
        volumeSlot.invoke();
      }
    }
  }
}
