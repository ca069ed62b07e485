/*
 * Coroutine body that reacts to each welcome state emitted for a fragment, running once per state.
 * invoke builds a fresh copy through create, storing the state in capturedValue, then runs
 * invokeSuspend, which dispatches on the state. Ready finishes navigation and starts token
 * sending, closed and error states notify the listener, and display states load the ad into the
 * player view. Update and system notification states show dialogs or continue the init flow. Idle,
 * dismissed and loading do nothing, and states of any other kind throw IllegalStateError.
 */
package app.welcome;

import ads.session.AdInfo;
import app.ads2.Ad2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.databinding.TvFragmentWelcomeBinding;
import app.function.BiAction;
import app.image.IllegalStateError;
import launcher.CoroutineLauncher;
import app.layout.filter.ActionSwitchCallback;
import app.reflect.JavaTypeUtils;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.BaseFragment;
import kotlin.Unit;
import app.update.AppUpdateCase;
import app.update.AppUpdateError;
import app.store.StoreLink;
import app.update.UpToDateCase;
import app.usecase.AdFactory;

import ads.ima.AdUiController;
import ads.instream.AdCountDownCallback;
import ads.instream.AdPlayerEventHandler;
import ads.instream.InStreamAdStateHandler2;
import ads.instream.MissingAdPlayerException;
import ads.instream.UnknownSchemaException;
import ads.instream.VideoPlayer;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.system_notification.SystemNotificationDTO;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.utils.Log;

import java.util.ArrayList;

public final class WelcomeStateHandler extends SuspendLambda implements BiAction {
    /**
     * State value handed in by create; invokeSuspend reads it as the current WelcomeState.
     */
    public Object capturedValue;
    public final WelcomeFragment welcomeFragment;

    public WelcomeStateHandler(WelcomeFragment welcomeFragment, Continuation continuation) {
        super(2, continuation);
        this.welcomeFragment = welcomeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final WelcomeStateHandler welcomeStateCallback = new WelcomeStateHandler(this.welcomeFragment, continuation);
        welcomeStateCallback.capturedValue = value;
        return (Continuation)welcomeStateCallback;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Each state gets its own instance, so capturedValue is never shared between two states.
        return ((WelcomeStateHandler)this.create((WelcomeState)state, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object welcomeState) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result;
            // Rethrows when the resumed value is a failure result, as Kotlin coroutine bodies do.
            ResultKt.throwOnFailure(welcomeState);
            WelcomeState state = (WelcomeState)this.capturedValue;
            WelcomeFragment fragment = welcomeFragment;

            ChannelViewModelStore listener = fragment.listener;
            Log.e("Welcome", " WelcomeStateChanged = " + state + ", welcomeListener = " + listener);
            // The WelcomeStatus singletons are matched first by null-tolerant equality, then the
            // states that carry data are matched by type.
            if (JavaTypeUtils.equalsNullSafe(state, WelcomeStatus.ready)) {
                // WelcomeAdListener measures against this time to decide whether a click may start
                // the click flow.
                fragment.startTime = System.currentTimeMillis();
                Context context = fragment.requireContext();
                ILiTVConfig liTVConfig = fragment.liTVConfig;
                String puid = liTVConfig.getPuid();
                // The user's puid becomes an analytics user property before navigation completes.
                FirebaseAnalytics.getInstance(context).setUserProperty("puid", puid);
                ChannelViewModelStore welcomeListenerx = fragment.listener;
                if (welcomeListenerx != null) {
                    welcomeListenerx.onStateChange(NavigationEffect.completedEffect);
                }

                // Token sending runs on the IO dispatcher in the fragment's lifecycle scope, so it
                // is tied to the fragment's lifecycle rather than the view model's.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), null, new SendGcmTokenCoroutine(fragment, (Continuation)null), 2);
                result = Unit.INSTANCE;
            } else if (JavaTypeUtils.equalsNullSafe(state, WelcomeStatus.loading)) {
                result = Unit.INSTANCE;
            } else if (JavaTypeUtils.equalsNullSafe(state, WelcomeStatus.closed)) {
                ChannelViewModelStore listener1 = fragment.listener;
                if (listener1 != null) {
                    // pageTitle is the ad click-through recorded by the ad listener, or empty
                    // after a browser chain.
                    listener1.onStateChange(new CloseWelcomeEffect(fragment.pageTitle));
                }
                result = Unit.INSTANCE;
            } else if (state instanceof ErrorState) {
                ChannelViewModelStore welcomeListener = fragment.listener;
                if (welcomeListener != null) {
                    welcomeListener.onStateChange(new ErrorEffect(((ErrorState)state).code, ((ErrorState)state).message));
                }
                // The dialog's OK callback uses step 3, which finishes the host activity.
                fragment.showErrorDialogDetailed(new LiTVError(((ErrorState)state).code, ((ErrorState)state).message), fragment.getString(R.string.notice), fragment.getString(R.string.ok), new WelcomeActionCallback(fragment, 3));
                result = Unit.INSTANCE;
            } else if (state instanceof DisplayAdState) {
                Ad2 ad = ((DisplayAdState)state).ad;
                TvFragmentWelcomeBinding binding = fragment.binding;
                // Stores the remaining countdown milliseconds so impression analytics can report
                // how many seconds were shown.
                binding.liAdsPlayerView.setAdCountDownTimeListener((millisUntilFinished, duration) -> { fragment.lastTime = millisUntilFinished; return Unit.INSTANCE; });
                // success get welcome ad start set ad
                TvFragmentWelcomeBinding welcomeBinding = fragment.binding;
                // House image ads are cropped to fill, and the asset id marks this as the welcome
                // page, before the ad is built.
                welcomeBinding.liAdsPlayerView.setHouseImageAdScaleType(ImageView.ScaleType.CENTER_CROP);
                TvFragmentWelcomeBinding welcomeBinding2 = fragment.binding;
                welcomeBinding2.liAdsPlayerView.setContentAssetId("welcome_page");
                TvFragmentWelcomeBinding welcomeBinding3 = fragment.binding;
                LiAdsPlayerView liAdsPlayerView = welcomeBinding3.liAdsPlayerView;
                WelcomeAdListener welcomeAdListener = new WelcomeAdListener(fragment, ad);
                AdInfo adInfo = new AdInfo(ad, new ArrayList());
                VideoPlayer player = liAdsPlayerView.adPlayer;
                // Without a player, the listener's failure path only logs, and nothing else is set
                // up.
                if (player == null) {
                    welcomeAdListener.onFailure(
                            new MissingAdPlayerException(
                                    ads.instream.ErrorState.INSTANCE,
                                    ad
                            )
                    );
                } else {
                    AdUiController current = liAdsPlayerView.inStreamAd;

                    // Any ad already installed is destroyed before a new one replaces it.
                    if (current != null) {
                        current.destroy2();
                    }

                    LiAdsAdContainer container = liAdsPlayerView.adContainer;
                    AdUiController inStreamAd = AdFactory.createInStreamAd(
                            adInfo,
                            container == null ? null : container,
                            player,
                            liAdsPlayerView.adUiElements,
                            liAdsPlayerView.scaleAdPlayerRatio,
                            liAdsPlayerView.appProgressBar,
                            liAdsPlayerView.houseImageScaleType,
                            32
                    );
                    if (inStreamAd != null) {
                        // The view's ad listener is attached so the new ad can report the UI
                        // elements it adds.
                        inStreamAd.onUiElementsAddedListener = liAdsPlayerView.adViewListener;
                    }

                    // A null from the factory is reported as an unknown schema, which the listener
                    // also only logs.
                    if (inStreamAd == null) {
                        Log.c("LiAdsPlayerView", "unknown schema error ");
                        welcomeAdListener.onFailure(
                                new UnknownSchemaException(
                                        ads.instream.ErrorState.INSTANCE,
                                        ad
                                )
                        );
                    } else  {
                        // Listeners are attached and the new ad is installed on the view before
                        // requestAd, so the request starts on a fully wired ad; isReady is set
                        // false before that request.
                        inStreamAd.onCountDownUpdateListener = new AdCountDownCallback(liAdsPlayerView, 1);
                        liAdsPlayerView.inStreamAd = inStreamAd;
                        inStreamAd.handleAdEvent(liAdsPlayerView.adLogPlatform);
                        inStreamAd.onAdEventListener = new AdPlayerEventHandler(liAdsPlayerView, 6);
                        liAdsPlayerView.isReady = false;
                        current = liAdsPlayerView.inStreamAd;
                        if (current != null) {
                            current.requestAd(new InStreamAdStateHandler2(welcomeAdListener, adInfo, liAdsPlayerView, ad));
                        }
                    }
                }
                result = Unit.INSTANCE;
            } else if (state instanceof AppUpdateState) {
                // Update cases are checked in this order: store link, up to date, error. Any other
                // case throws.
                AppUpdateCase update = ((AppUpdateState)state).updateCase;
                if (update instanceof StoreLink) {
                    StoreLink data = (StoreLink)update;

                    // A mandatory update passes an empty label for the later button, and a missing
                    // message falls back to the default update text. The later callback (step 2)
                    // restarts the init flow, the same as an up-to-date or failed check does.
                    fragment.showDialog(
                            fragment.getString(R.string.update_dialog_title),
                            data.message != null ? data.message : fragment.getString(R.string.update_dialog_message),
                            (fragment.getResources().getString(R.string.update_dialog_update)),
                            new ActionSwitchCallback(4, data, fragment),
                            data.mandatory ? "" : fragment.getString(R.string.update_dialog_later),
                            new WelcomeActionCallback(fragment, 2),
                            true
                    );
                    result = Unit.INSTANCE;
                } else if (JavaTypeUtils.equalsNullSafe(update, UpToDateCase.INSTANCE)) {
                    fragment.getViewModel().startInitFlow();
                    result = Unit.INSTANCE;
                }
                else if (update instanceof AppUpdateError) {
                    AppUpdateError data = (AppUpdateError)update;
                    // An update check error is logged and does not block startup.
                    Log.c("Welcome", " AppUpdateCase.Error code : " + data.code + ", msg : " + data.message);
                    fragment.getViewModel().startInitFlow();
                    result = Unit.INSTANCE;
                } else {
                    throw new IllegalStateError(0);
                }
            } else if (!JavaTypeUtils.equalsNullSafe(state, WelcomeStatus.idle) && !JavaTypeUtils.equalsNullSafe(state, WelcomeStatus.dismissed)) {
                if (state instanceof SystemNotificationState) {
                    SystemNotificationDTO systemNotificationDTO = ((SystemNotificationState)state).notification;
                    // A notification without a message skips the dialog and continues the init
                    // flow at once, just as either dialog button does.
                    if (systemNotificationDTO.getMessage() == null) {
                        WelcomeViewModel viewModel = fragment.getViewModel();
                        Log.d("WelcomeVM", "[systemNotification flow] onSystemNotificationContinueFlow");
                        viewModel.continueInitFlow();
                    } else {
                        fragment.showSystemNotification(systemNotificationDTO, new WelcomeActionCallback(fragment, 4), new WelcomeActionCallback(fragment, 5));
                    }

                    result = Unit.INSTANCE;
                } else {
                    throw new IllegalStateError(0);
                }
            } else {
                // Idle and dismissed states need no action.
                result = Unit.INSTANCE;
            }

        return result;
    }
}
