/*
 * Reacts to a hide event for the player fragment, doing work only when caseIndex is 1. If the
 * orientation state then matches vertical content, it hides the status and navigation bars with
 * immersive system UI flags. After that, if the controls were showing, it marks them hidden and
 * hides all brightness and volume callbacks.
 */
package app.player;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.normedex.lib.utils.Log;

import checks.ModalCheckRunnable;
import view.HideListener;

public final class SystemBarHider
implements HideListener {
    public final PlayerFragment owner;
    public final int caseIndex;

    public SystemBarHider(PlayerFragment playerFragment, int n) {
        this.caseIndex = n;
        this.owner = playerFragment;
    }

    @Override
    public final void onHidden() {
        // Every index except 1 returns here; case 1 falls through to the code below the switch.
        switch (this.caseIndex) {
            default: {
                return;
            }
            case 1: 
        }
        PlayerFragment fragment = this.owner;
        if (ModalCheckRunnable.starts(fragment.orientationStateFlow.getValue(), VerticalContentState.INSTANCE)) {
            // Exceptions while setting the system UI flags are swallowed, so the control hiding
            // below still runs.
            try {
                Activity activity;

                activity = fragment.requireActivity();
                Log.debug("SystemBarUtils", " hideSystemBar");
                if(activity!=null){

                    Window window = activity.getWindow();
                    if(window!=null){
                        View windowDecorView = window.getDecorView();
                        if(windowDecorView!=null){
                            // IMMERSIVE keeps the bars hidden until the user swipes, and the
                            // LAYOUT flags lay content out behind where the bars would be.
                            windowDecorView.setSystemUiVisibility(

                                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                        }
                    }

                }
            } catch (Exception exception) {
            }
        }
        // Returning early when controls are already hidden avoids repeating the hide calls.
        if (!fragment.isControlsShowing()) {
            return;
        }
        fragment.setControlsShowing(false);
        fragment.brightnessCallbacks.hideAll();
        fragment.volumeCallbacks.hideAll();
    }
}
