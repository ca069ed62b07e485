/*
 * Runs the first stage of the welcome init. concurrentInit runs on IO and yields, by index, a
 * possible local ad and whether the no-auth config loaded. If the config failed, an ApiException
 * with error 5000 is thrown. Otherwise the puid is updated, a server ad is loaded, and
 * initParallelJob runs on IO. The database result is stored for initFlowJob, and the page moves to
 * idle and then to AppUpdateState. The extension at the end adapts onDisplayAdUpdated for these
 * steps.
 */
package app.welcome

import app.ads2.Ad2
import com.normedex.lib.api.ApiException
import com.normedex.lib.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.update.AppUpdateCase as AppUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun mainInitJob(viewModel: WelcomeViewModel) {
    val concurrentJob = withContext(
        Dispatchers.IO
    ) {
        viewModel.concurrentInit(this)
    }

    // The result is read by position, so any change to the order in concurrentInit breaks these
    // casts.
    val welcomeAd2 = concurrentJob[0] as Ad2?
    if (welcomeAd2 == null) {
        Log.info(
            "WelcomeVM",
            "[init flow] 1. load local welcome ad not exist"
        )
    } else {
        Log.info(
            "WelcomeVM",
            "[init flow] 1. load local welcome success, DisplayAd ${welcomeAd2.data}, flowState = ${viewModel.stateFlow.value}"
        )
        viewModel.onDisplayAdUpdated(welcomeAd2)
    }
    val isGetConfigNoAuthOk = concurrentJob[1] as Boolean
    Log.info(
        "WelcomeVM",
        "[init flow] 2. isGetConfigNoAuthOk = $isGetConfigNoAuthOk, concurrencyLocalWelcomeAndConfig = $concurrentJob"
    )
    if (isGetConfigNoAuthOk) {
        // The puid first: a boot-up ad log entry without it is dropped (AdLog.isValid), and the
        // server ad's request and impression are logged as soon as it shows.
        updatePuidJob(viewModel)
        val serverWelcomeAd2 = viewModel.appUpdateRepository.loadPlayAd()
        // The local ad comes first, and the server ad is shown only when no local ad exists.
        if (serverWelcomeAd2 != null && welcomeAd2 == null) {
            Log.info(
                "WelcomeVM",
                "[init flow] 2. load server welcome ad success, and local ad not found, display server ad"
            )
            viewModel.onDisplayAdUpdated(serverWelcomeAd2)
        }
        val concurrentJob2 = withContext(
            Dispatchers.IO
        ) {
            initParallelJob(
                this,
                viewModel
            )
        }
        // initFlowJob reads this flag and retries the download only when it is false.
        viewModel.isInitFlowStarted = concurrentJob2[1] as Boolean
        Log.debug(
            "WelcomeVM",
            "[init flow] 2. isDatabaseDownloadSuccess = ${viewModel.isInitFlowStarted}"
        )
        Log.info(
            "WelcomeVM",
            "[init flow] 3. change state to CheckingAppUpdate"
        )
        viewModel.stateFlow.emit(WelcomeStatus.idle)
        val appUpdateInfo = concurrentJob2[0] as AppUpdateInfo?
        Log.info(
            "WelcomeVM",
            "[init flow] 3. change state to OnAppUpdate($appUpdateInfo)"
        )
        // A null appUpdateInfo is still emitted and reaches collectors as an AppUpdateState.
        viewModel.stateFlow.emit(AppUpdateState(appUpdateInfo))
        return
    }
    // This is reached only when the config failed, and the caller receives the exception.
    throw ApiException(viewModel.repository.buildError(5000, ""))
}

/** mainInitJob as a launchable block, as WelcomeViewModel starts it; the continuation is unused. */
class MainInitJob(private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainInitJob(viewModel)
}

/** WelcomeViewModel.onDisplayAdUpdated for the Kotlin steps; it never suspends (a state flow's emit returns at once). */
internal suspend fun WelcomeViewModel.onDisplayAdUpdated(ad: Any) =
    suspendCoroutineUninterceptedOrReturn<Unit> { WelcomeViewModel.onDisplayAdUpdated(this, ad as Ad2, it); Unit }
