/*
 * Receives the welcome ad's player events for one fragment and one ad, and turns them into
 * fragment state, view model coroutines and analytics. A start event records the ad's
 * click-through in fragment.pageTitle and either opens a browser chain or starts the click flow.
 * Completion marks the ad done and launches the completion flow, and playing sends an impression.
 * Failures of the two expected ad-player kinds are only logged; any other failure throws.
 */
package app.welcome;

import ads.instream.AdEventListener;
import ads.instream.AllAdCompletedState;
import ads.instream.BaseState;
import ads.instream.MissingAdPlayerException;
import ads.instream.UnknownSchemaException;

import ads.session.AdInfo;
import app.ads.timing.ScheduleInfo;
import app.ads2.Ad2;
import app.analytics.AnalyticsEvents;
import kotlinx.coroutines.Job;
import app.image.IllegalStateError;
import app.layout.filter.PlayerError;
import launcher.CoroutineLauncher;
import app.ui.widget.PillButtonController;
import app.uri.chain.BrowserChain;

import uri.chain.UriChain;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.normedex.lib.utils.Log;

public final class WelcomeAdListener implements AdEventListener {
    public final WelcomeFragment fragment;

    public final Ad2 ad;

    public WelcomeAdListener(WelcomeFragment fragment, Ad2 ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    @Override
    public void onRollStarted(AdInfo adInfo) {
        // pageTitle is later sent in the CloseWelcomeEffect, so the browser branch below clears it
        // to empty.
        fragment.pageTitle = ((Ad2) adInfo.ad).getClickThrough();

        UriChain uriChain = fragment.pendingDialogs.findChain(fragment.pageTitle);
        Log.e("Welcome", "onAdClick " + adInfo + ", uriChain = " + uriChain);
        if (uriChain instanceof BrowserChain) {
            ((BrowserChain) uriChain).isSupported(fragment.requireContext());
            fragment.pageTitle = "";
        }
        else {
            // startTime is set when the state becomes ready. Unless it is positive and more than
            // 3000 ms old, the click waits. For example, ready at t and a click at t+3500 gives
            // 3500 > 3000 and launches the flow, while a click at t+2000 shows the pill message
            // instead.
            long configReadyTimePlus2Sec = System.currentTimeMillis() - fragment.startTime;
            if (fragment.startTime > 0 && configReadyTimePlus2Sec > 3 * 1000) {
                // Config has been ready for more than 3 seconds
                Log.e("Welcome", "configReadyTimePlus2Sec = " + configReadyTimePlus2Sec);

                WelcomeViewModel viewModel = fragment.getViewModel();
                Job adClickJob = viewModel.adClickJob;
                // A previous click job is cancelled first, so only the most recently launched
                // click flow keeps running.
                if (adClickJob != null) {
                    adClickJob.cancel(null);
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new AdClickInitCoroutine(viewModel, null), 3);
            }
            else {
                PillButtonController.show(fragment.viewStateHelper, "服務載入中，請稍候", 0L, null, 0, null, true,
                        null, 220);
                // The view model flag records that a click arrived before the config was ready.
                fragment.getViewModel().isAdClickButConfigNotReady = true;
            }
        }

        try {
            // isFirstLaunch acts as a sent flag: the first call sets it and every later call
            // returns here, so bn_click is sent at most once per fragment, even if that one send
            // fails.
            if (fragment.isFirstLaunch) {
                Log.c("Welcome", "already send firebase bn_click , block");
                return;
            }
            fragment.isFirstLaunch = true;

            FragmentActivity activity = fragment.requireActivity();
            String title = ad.getTitle();
            int duration = ad.getDuration();
            String picsURL = fragment.getViewModel().liTVConfig.getPicsURL(ad.getData());
            fragment.liTVConfig.getPuid();
            AnalyticsEvents.sendWelcomeBnClick(activity, title, duration, picsURL);
        }
        catch (Exception e) {
            // analytics failures are ignored
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onAllAdCompleted(AllAdCompletedState allAdState) {
        // Once the fragment is detached, no view model work starts.
        if (fragment.isDetached()) {
            return;
        }
        WelcomeViewModel viewModel = fragment.getViewModel();
        Log.b("WelcomeVM", "[init flow] onAdComplete");
        viewModel.isAdCompleted = true;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new AdCompleteInitCoroutine(viewModel, null), 3);
    }

    @Override
    public void onRollCompleted(BaseState baseState) {

    }

    @Override
    public void onRollLoaded(BaseState baseState, ScheduleInfo scheduleInfo) {

    }

    @Override
    public void onRollPlaying(BaseState baseState) {
        try {
            FragmentActivity activity = fragment.requireActivity();
            String title = ad.getTitle();
            // lastTime holds the remaining milliseconds from the player's countdown listener. Ceil
            // rounds up, so 4200 ms gives 5 seconds and 0 gives 0.
            int seconds = (int) (float) Math.ceil(fragment.lastTime / 1000.0F);
            int duration = ad.getDuration();
            String picsURL = fragment.getViewModel().liTVConfig.getPicsURL(ad.getData());
            fragment.liTVConfig.getPuid();
            AnalyticsEvents.sendWelcomeBnImpression(activity, title, seconds, duration, picsURL);

            // Hiding the bottom view sits inside the try, so an analytics failure above skips it
            // too.
            fragment.setBottomViewVisible2("welcome adStart", false);
        }
        catch (Exception e) {
            // analytics failures are ignored
        }
    }

    @Override
    public void onRollSkipped(BaseState baseState) {

    }

    @Override
    public void onRollError(BaseState baseState, int i, String s) {

    }

    @Override
    public void onFailure(PlayerError error) {
        String msg = error.message;
        if (error instanceof MissingAdPlayerException) {
            Log.c("Welcome", "error " + error + ", " + msg);
        } else {
            if (!(error instanceof UnknownSchemaException)) {
                // Any failure other than the two ad-player kinds throws IllegalStateError.
                throw new IllegalStateError(0);
            }
            Log.c("Welcome", "UnknownAdSchemaError " + error + ", " + msg);
        }
    }
}
