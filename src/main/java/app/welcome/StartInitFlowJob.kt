package app.welcome

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun startInitFlowJob(viewModel: WelcomeViewModel) {
    // initFlowJob also ends with this same state check.
    viewModel.checkState()
}

/** startInitFlowJob as a launchable block, as WelcomeAdListener starts it when the ad completes; the continuation is unused. */
class AdCompleteInitCoroutine(private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startInitFlowJob(viewModel)
}

/** WelcomeViewModel.checkState for the Kotlin steps; it never suspends (a state flow's emit returns at once). */
internal suspend fun WelcomeViewModel.checkState() =
    suspendCoroutineUninterceptedOrReturn<Unit> { WelcomeViewModel.checkState(this, it); Unit }
