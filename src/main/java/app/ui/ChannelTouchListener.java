package app.ui;

import android.app.Activity;
import android.content.Intent;

import callback.AdCallback;

import com.normedex.tyt.mobile.ui.MainActivity;

import kotlin.Unit;

/**
 * Dismiss callback of BaseFragment's error dialog: when asked, the app starts over from the
 * welcome page (MainActivity in a new task).
 */
public final class ChannelTouchListener implements AdCallback {
    public final boolean goToWelcomePage;
    public final BaseFragment fragment;

    public ChannelTouchListener(boolean goToWelcomePage, BaseFragment fragment) {
        this.goToWelcomePage = goToWelcomePage;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dialog) {
        Activity activity = fragment.getActivity();
        if (goToWelcomePage && activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
