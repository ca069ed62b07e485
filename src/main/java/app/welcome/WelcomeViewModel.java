/*
 * Drives the welcome screen through one MutableStateFlow that the page observes. startFlow
 * launches the system notice job, and continueInitFlow then launches MainInitJob. checkState
 * decides when the page may close by reading the current state together with flags set elsewhere
 * (ad shown, ad completed, init finished, ad clicked before config was ready) and startupTime.
 * While the page cannot close, checkState calls delayCheckState, which cancels any earlier pending
 * check before launching a new one. Closing is signalled by emitting WelcomeStatus.closed.
 */
package app.welcome;

import androidx.lifecycle.ViewModelKt;

import app.update.AppUpdateUseCaseImpl;

import app.ads2.Ad2;
import app.bookmark.BookmarkRepository;
import app.bulletin.BulletinUrlBuilder;
import app.coroutine.AdTracker;
import kotlinx.coroutines.Job;
import app.network.ErrorMapper;
import app.push2.EventQueue;
import app.reflect.JavaTypeUtils;
import app.ui.BaseViewModel;
import app.usecase.AdUseCase;
import app.usecase.DownloadDatabaseUseCase;
import app.usecase.Loader;
import app.usecase.PuidRepository;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.repo.SearchProgramLocalApi;
import com.normedex.lib.api.ccc.repo.SearchProgramLocalApiPrefImpl;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import launcher.CoroutineLauncher;

/**
 * [MVVM] ViewModel for the welcome screen.
 * Holds the welcome state flow and drives the init flow.
 */
public final class WelcomeViewModel extends BaseViewModel {

    private static final String TAG = "WelcomeVM";

    // State flow for UI to observe
    public final MutableStateFlow<WelcomeState> _welcomeState = StateFlowKt.MutableStateFlow(WelcomeStatus.loading);

    // Injected dependencies
    public final BulletinUrlBuilder adRepository;
    public final AdUseCase appUpdateRepository;
    public final Loader configRepository;
    public final PuidRepository userRepository;
    public final DownloadDatabaseUseCase adSettings;
    public final SearchProgramLocalApi searchProgramApi;
    public final BookmarkRepository deviceInfo;
    public final ILiTVConfig liTVConfig;
    public final AppUpdateUseCaseImpl appUpdateUseCase;

    public final EventQueue eventQueue;
    /**
     * Set when an ad was clicked before config was ready; together with isInitFlowFinish it lets
     * checkState close the page after the 2500 ms wait even though the ad has not completed.
     */
    public boolean isAdClickButConfigNotReady;
    /** The job of the last welcome ad click, if any. */
    public Job adClickJob = null;


    // Ad displaying state
    public boolean isDisplayAd = false;
    public boolean isAdCompleted = false;
    public Ad2 displayedAd = null;
    public boolean isInitFlowStarted = false;
    public boolean isInitFlowFinish = false;
    /**
     * Job of the pending delayed check, replaced on every delayCheckState call so that the older
     * check can be cancelled first.
     */
    public Job delayCheckJob = null;
    /**
     * Epoch millis that start the 2500 ms windows in checkState; while it is still 0, every
     * elapsed-time check sees far more than 2500 ms.
     */
    public long startupTime = 0L;

    public WelcomeViewModel(
            BulletinUrlBuilder adRepository,
            AdUseCase appUpdateRepository,
            Loader configRepository,
            PuidRepository userRepository,
            DownloadDatabaseUseCase adSettings,
            SearchProgramLocalApiPrefImpl searchProgramApi,
            BookmarkRepository deviceInfo,
            ILiTVConfig liTVConfig,
            AppUpdateUseCaseImpl appUpdateUseCase,
            ErrorMapper errorMapper
    ) {
        super(errorMapper);
        this.adRepository = adRepository;
        this.appUpdateRepository = appUpdateRepository;
        this.configRepository = configRepository;
        this.userRepository = userRepository;
        this.adSettings = adSettings;
        this.searchProgramApi = searchProgramApi;
        this.deviceInfo = deviceInfo;
        this.liTVConfig = liTVConfig;
        this.appUpdateUseCase = appUpdateUseCase;
        // Each view model creates its own EventQueue instead of receiving an injected one.
        eventQueue = new EventQueue();
    }


    /**
     * [MVVM] Stores the displayed ad, resets the startup time and emits the display ad state.
     */
    public static final void onDisplayAdUpdated(WelcomeViewModel viewModel, Ad2 ad, Continuation continuation) {
        // startupTime is assigned inside the log message, so the 2500 ms minimum display window
        // restarts whenever an ad is shown; removing this log line would also drop that reset.
        Log.error(TAG, "[init flow] welcome displayAd update startupTime = " + (viewModel.startupTime = System.currentTimeMillis()));
        viewModel.displayedAd = ad;
        // isDisplayAd blocks the time-limit close in the last branch of checkState, so an ad on
        // screen keeps the page open until one of the earlier branches closes it.
        viewModel.isDisplayAd = true;
        viewModel._welcomeState.emit(new DisplayAdState(ad), continuation);
    }


    /**
     * [MVVM] Report error through ErrorEmitJob.
     */
    @Override
    public final void reportError(LiTVError error) {
        // The error is handed to ErrorEmitJob, launched in the view model scope, so that job is
        // cancelled along with the view model.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ErrorEmitJob(this, error, null), 3);
    }


    /**
     * [MVVM] Check state and either close the welcome page or delay the next check.
     */
    public static final void checkState(WelcomeViewModel viewModel, Continuation continuation) {
        WelcomeState value = viewModel._welcomeState.getValue();
        // A pending system notice, the idle state (logged as checking app update) and an app
        // update state all postpone closing, whatever the flags say.
        if (value instanceof SystemNotificationState) {
            Log.warn(TAG, "[init flow] checkState WelcomeState.ShowSystemNotificationDialog, delayCheckState");
            viewModel.delayCheckState();
            return;
        }
        if (JavaTypeUtils.equalsNullSafe(value, WelcomeStatus.idle)) {
            Log.warn(TAG, "[init flow] checkState WelcomeState.CheckingAppUpdate, delayCheckState");
            viewModel.delayCheckState();
            return;
        }
        if (value instanceof AppUpdateState) {
            Log.warn(TAG, "[init flow] checkState onAppUpdate, delayCheckState");
            viewModel.delayCheckState();
            return;
        }

        // Normal close needs both the ad and init done, and the page stays at least 2500 ms after
        // startupTime. For example, with startupTime 10000 and now 11200 the elapsed time is 1200
        // ms, so another check is scheduled; with now 12600 it is 2600 ms, so closed is emitted.
        if (viewModel.isAdCompleted && viewModel.isInitFlowFinish) {
            Log.warn(TAG, "[init flow] checkState finish, isAdCompleted = " + viewModel.isAdCompleted + ", isInitFlowFinish = " + viewModel.isInitFlowFinish + ", isDisplayAd = " + viewModel.isDisplayAd + ", startupTime = " + viewModel.startupTime);
            if (System.currentTimeMillis() - viewModel.startupTime < 2500) {
                viewModel.delayCheckState();
                return;
            } else {
                Log.debug(TAG, "[init flow] 8. on welcome page close");
                viewModel._welcomeState.emit(WelcomeStatus.closed, continuation);
                return;
            }
        }
        // Here isAdCompleted is always false, because the branch above took every case with both
        // flags set; a click before config was ready still closes the page once init is done and
        // 2500 ms have passed.
        if (viewModel.isInitFlowFinish && viewModel.isAdClickButConfigNotReady) {
            long currentTimeMillis = System.currentTimeMillis() - viewModel.startupTime;
            Log.warn(TAG, "[init flow] checkState isAdClickButConfigNotReady = " + viewModel.isAdClickButConfigNotReady + ", isInitFlowFinish = " + viewModel.isInitFlowFinish + ", isDisplayAd = " + viewModel.isDisplayAd + ", isAdCompleted = " + viewModel.isAdCompleted + ", startupTime = " + viewModel.startupTime + ", interval = " + currentTimeMillis);
            if (currentTimeMillis < 2500) {
                viewModel.delayCheckState();
                return;
            } else {
                Log.error(TAG, "[init flow] 8. on welcome page close from isAdClickButConfigNotReady = true");
                viewModel._welcomeState.emit(WelcomeStatus.closed, continuation);
                return;
            }
        }
        Log.info(TAG, "[init flow] checkState isAdCompleted = " + viewModel.isAdCompleted + ", isInitFlowFinish = " + viewModel.isInitFlowFinish + ", isDisplayAd = " + viewModel.isDisplayAd);
        // Fallback: with no ad shown, the page closes after 2500 ms even if init has not finished;
        // with an ad shown, polling continues until a branch above closes the page.
        if (System.currentTimeMillis() - viewModel.startupTime > 2500 && !viewModel.isDisplayAd) {
            Log.warn(TAG, "[init flow] 8. on welcome page close by time limit : 2500");
            viewModel._welcomeState.emit(WelcomeStatus.closed, continuation);
        } else {
            viewModel.delayCheckState();
        }
    }


    /**
     * [MVVM] Cancel the pending check and schedule a delayed state check.
     */
    public final void delayCheckState() {
        Log.info(TAG, "[init flow], delayCheckState ");
        // Cancelling the previous job first means repeated calls leave one live pending check
        // instead of stacking several.
        Job job = delayCheckJob;
        if (job != null) {
            job.cancel(null);
        }
        delayCheckJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new DelayedUpdateCoroutine(this, null), 3);
    }

    /** The state flow the page and the flow's steps observe and emit to. */
    public final MutableStateFlow<WelcomeState> getStateFlow() {
        return _welcomeState;
    }

    /**
     * [MVVM] Start the welcome flow: the system notice check first; the init flow follows it.
     */
    public final void startFlow() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SystemNotificationJob(this, null), 3);
    }

    /**
     * [MVVM] Continue the init flow once the system notice is dismissed or has nothing to show.
     */
    public final void continueInitFlow() {
        startInitFlowAfterSystemNotification();
    }

    /**
     * [MVVM] Start initialization flow.
     */
    public final void startInitFlow() {
        // The state is set synchronously before the job is launched, so observers see dismissed
        // before anything the job emits.
        _welcomeState.setValue(WelcomeStatus.dismissed);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), scope, null, new InitFlowJob(this, null), 2);
    }

    /**
     * [MVVM] Start initialization flow after system notification resolved.
     */
    public final void startInitFlowAfterSystemNotification() {
        Log.info(TAG, "[init flow] startInitFlowAfterSystemNotification");
        // Unlike startInitFlow, this leaves the state flow unchanged before MainInitJob starts.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), scope, null, new MainInitJob(this, null), 2);
    }

    /**
     * [MVVM] Called when the ViewModel is cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();

    }

}
