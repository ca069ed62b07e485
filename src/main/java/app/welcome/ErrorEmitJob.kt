package app.welcome

import com.normedex.lib.error.LiTVError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun errorEmitJob(viewModel: WelcomeViewModel, error: LiTVError) {
    // Errors travel as state, so stateFlow collectors receive them like any other status.
    viewModel.stateFlow.emit(ErrorState(error.code, error.message))
}

/** errorEmitJob as a launchable block, as WelcomeViewModel.reportError starts it; the continuation is unused. */
class ErrorEmitJob(private val viewModel: WelcomeViewModel, private val error: LiTVError, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = errorEmitJob(viewModel, error)
}
