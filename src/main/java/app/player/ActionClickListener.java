/*
 * Routes a click to the CountdownPanel: which 0 seeks forward, and any other value seeks backward.
 */
package app.player;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  public final CountdownPanel action;
  public final int which;

  public ActionClickListener(CountdownPanel action, int which) {
    this.which = which;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    switch (this.which) {
    case 0: 
      action.seekForward();
      return;
    default: 
      action.seekBackward();
    
    }
  }
}
