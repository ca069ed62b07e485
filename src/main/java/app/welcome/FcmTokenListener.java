/*
 * Completion callback for the FCM token request that SendGcmTokenCoroutine starts. On failure it
 * logs and stops. On success it logs the token, takes the WelcomeViewModel from the fragment, and
 * launches SendGcmTokenJob in that view model's coroutine scope, handing it the token.
 */
package app.welcome;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.normedex.lib.utils.Log;

import kotlin.coroutines.Continuation;

import launcher.CoroutineLauncher;

/**
 * 这个是 GCM TokenTask 的回调
 */
public final class FcmTokenListener implements OnCompleteListener {
    public final WelcomeFragment fragment;


    public FcmTokenListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onComplete(Task task) {

        // A failed task has no usable result, so getResult is never reached on that path; the
        // error goes to the local log in debug builds and to remote logging otherwise.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            if (Log.isDebug) {
                android.util.Log.w("Welcome", "fcmToken failed", exception);

            } else {
                Log.logToRemote("Welcome", "fcmToken failed");
            }
            return;
        }
        String token = (String) task.getResult();
        com.bumptech.glide.l_2.f("fcmToken = ", token, "Welcome");
        int i = WelcomeFragment.INITIAL_STATE;
        WelcomeFragment welcomeFragment = this.fragment;
        WelcomeViewModel viewModel = welcomeFragment.getViewModel();

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineLauncher.launch(viewModelScope, null, null, new SendGcmTokenJob(token, viewModel, (Continuation) null), 3);

    }
}
