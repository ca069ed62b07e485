package app.welcome

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun WelcomeViewModel.delayedCheckState() {
    // Waits one second, then re-runs checkState.
    delay(1000L)

    checkState()
}

/** delayedCheckState as a launchable block, as WelcomeViewModel.delayCheckState starts it; the continuation is unused. */
class DelayedUpdateCoroutine(private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delayedCheckState()
}
