/*
 * The step number, fixed at construction, picks one action on the welcome fragment: build an ad
 * player, restart or continue the init flow, or finish the host activity. WelcomeStateHandler
 * creates it with step 3 for the error dialog, step 2 for the update dialog's later button, and
 * steps 4 and 5 for the system notification dialog.
 */
package app.welcome;

import functions.Action2;
import app.player4.AdPlayer;
import kotlin.Unit;

import com.normedex.lib.utils.Log;

public final class WelcomeActionCallback implements Action2 {
    public final int step;
    public final WelcomeFragment fragment;

    public WelcomeActionCallback(WelcomeFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (step) {
            case 1 : {
                // Only this step returns a new object instead of Unit.
                return new AdPlayer(fragment.requireContext(), 0);
            }

            case 2:
                fragment.getViewModel().startInitFlow();
                return Unit.INSTANCE;

            case 3:
                fragment.requireActivity().finish();
                return Unit.INSTANCE;

            case 4: {
                WelcomeViewModel viewModel = fragment.getViewModel();
                Log.d("WelcomeVM", "[systemNotification flow] onSystemNotificationContinueFlow");
                viewModel.continueInitFlow();
                return Unit.INSTANCE;
            }

            case 5: {
                WelcomeViewModel viewModel = fragment.getViewModel();
                Log.d("WelcomeVM", "[systemNotification flow] onSystemNotificationContinueFlow");
                viewModel.continueInitFlow();
                return Unit.INSTANCE;
            }

            // Any step other than 1 to 5 behaves like steps 4 and 5.
            default: {
                WelcomeViewModel viewModel = fragment.getViewModel();
                Log.d("WelcomeVM", "[systemNotification flow] onSystemNotificationContinueFlow");
                viewModel.continueInitFlow();
                return Unit.INSTANCE;
            }
        }
    }
}
