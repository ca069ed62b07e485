/*
 * Suspending action that asks the view model's repository to change to dev and passes the returned
 * value to the callback.
 */
package app.debug

import kotlinx.coroutines.CoroutineScope

class DelayedCallbackCoroutine(
    private val callback: (Any?) -> Any?,
    private val viewModel: DebugViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.repository.changeToDev()
        callback.invoke(user)
    }
}
