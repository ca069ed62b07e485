package app.ui

import com.normedex.lib.error.LiTVError

/**
 * Must be called from a coroutine because emit may suspend until eventFlow accepts the error.
 */
suspend fun BaseViewModel.emitError(liTVError: LiTVError) {
    eventFlow.emit(liTVError)
}
