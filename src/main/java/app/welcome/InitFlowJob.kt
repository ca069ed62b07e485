/*
 * Finishes the welcome init flow once mainInitJob has run: it makes sure the sqlite database is
 * present, marks the page ready, preloads the search prefs, settles the bookmark limit, and then
 * hands off to checkState. mainInitJob sets isInitFlowStarted to whether the parallel database
 * download succeeded. When that is false, the download is retried once on adSettings.ioScope, and
 * a second failure reports error 5002. InitFlowJob wraps the function so it can be launched.
 */
package app.welcome

import com.normedex.lib.utils.Log
import kotlinx.coroutines.withContext
import app.usecase.downloadDatabaseCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun initFlowJob(viewModel: WelcomeViewModel) {
    // True means the first download already worked, so no retry is needed.
    if (viewModel.isInitFlowStarted) {
        Log.info(
            "WelcomeVM",
            "[init flow] 4. download sqlite db success"
        )
    } else {
        val result = withContext(
            viewModel.adSettings.ioScope
        ) { viewModel.adSettings.downloadDatabaseCoroutine() }
        if (!result) {
            Log.error(
                "WelcomeVM",
                "[init flow] 4. download sqlite db error"
            )
            viewModel.reportError(viewModel.repository.buildError(5002, ""))
            // Returning here skips the ready state, isInitFlowFinish and checkState, so the flow
            // stays on the error.
            return
        } else {
            Log.info(
                "WelcomeVM",
                "[init flow] 4. download again sqlite db success"
            )
        }
    }
    Log.info("WelcomeVM", "[init flow] 3. get config success")
    viewModel.stateFlow.emit(WelcomeStatus.ready)
    Log.info("WelcomeVM", "[init flow] 5. pre init searchProgramLocalApi sharedPref")
    viewModel.searchProgramApi.preloadPref()
    try {
        // A negative amount means it is not cached yet. For example, -1 leads to a fetch from
        // deviceInfo, while 0 or more is reused as it is.
        if (viewModel.liTVConfig.getBookmarkAmount() >= 0) {
            Log.debug("WelcomeVM", "[init flow] 6. getBookmarkAmount from memory cache = ${viewModel.liTVConfig.getBookmarkAmount()}")
        } else {
            val bookmarkAmount = viewModel.deviceInfo.getBookmarkLimit()
            Log.debug("WelcomeVM", "[init flow] 6. setBookmarkAmount from server, result = $bookmarkAmount")
            viewModel.liTVConfig.setBookmarkAmount(bookmarkAmount)
        }
    } catch (e: Exception) {
        // An exception from the cache read, the server fetch or the store still leaves a usable
        // limit, so the flow goes on.
        viewModel.liTVConfig.setBookmarkAmount(35)
        Log.error(
            "WelcomeVM",
            "[init flow] 6. setBookmarkAmount hard code 35 cause by exception ${e.message}"
        )
    }
    if (viewModel.displayedAd == null) {
        // With no welcome ad to wait for, the ad counts as done, so checkState only has to wait
        // for the init flag.
        viewModel.isAdCompleted = true
    }
    viewModel.isInitFlowFinish = true
    Log.info("WelcomeVM", "[init flow] 7. isInitFlowFinish = true")
    viewModel.checkState()
}

/** initFlowJob as a launchable block, as WelcomeViewModel.startInitFlow starts it; the continuation is unused. */
class InitFlowJob(private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initFlowJob(viewModel)
}
