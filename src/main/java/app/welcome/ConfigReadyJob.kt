package app.welcome

import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun configReadyJob(viewModel: WelcomeViewModel) {
    Log.debug(
        "WelcomeVM",
        "[init flow] onConfigReadyClickWelcomeAd welcome page close"
    )
    // This emits closed without checking the current state.
    viewModel.stateFlow.emit(WelcomeStatus.closed)
}

/** configReadyJob as a launchable block, as WelcomeAdListener starts it on a late enough ad click; the continuation is unused. */
class AdClickInitCoroutine(private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = configReadyJob(viewModel)
}
