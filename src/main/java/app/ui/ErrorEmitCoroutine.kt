package app.ui

import com.normedex.lib.error.LiTVError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Must be called from a coroutine because emit may suspend until eventFlow accepts the error.
 */
suspend fun BaseViewModel.emitError(liTVError: LiTVError) {
    eventFlow.emit(liTVError)
}

/** emitError as a launchable block, as BaseViewModel.reportError starts it; the continuation is unused. */
class EmitErrorCoroutine(private val viewModel: BaseViewModel, private val error: LiTVError, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitError(error)
}
